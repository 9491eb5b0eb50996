/*
 * Resume query response: the SysResVo fields plus a public resume object, filled from the resume
 * key and read directly with no getter.
 */
package com.xr.job.data.model;

import com.xr.job.data.SysResVo;

/**
 * 简历Json实体类
 */

public class QueryResumeVO extends SysResVo {

public QueryResumeInfoVO resume;

}
