/*
 * Middle level of the job category tree, nested in QueryJobsFisrtVO's secondList and holding
 * third-level entries in thirdList.
 */
package com.xr.job.data.model;

import java.util.List;

/**
 * 二级职位分类
 */

public class QueryJobsSecondVO {

    private String typeId;
    private String typeName;
    private List<QueryJobsThirdListVO> thirdList;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<QueryJobsThirdListVO> getThirdList() {
        return thirdList;
    }
}
