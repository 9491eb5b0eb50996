/*
 * Category query reply: the SysResVo code and msg plus the list of top-level categories.
 */
package com.xr.job.data.model;

import com.xr.job.data.SysResVo;

import java.util.List;

/**
 * 职位分类Json实体类: 一级分类列表
 */

public class QueryJobsVO extends SysResVo {

    private List<QueryJobsFisrtVO> list;

    public List<QueryJobsFisrtVO> getList() {
        return list;
    }
}
