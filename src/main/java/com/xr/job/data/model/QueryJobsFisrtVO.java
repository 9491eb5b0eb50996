/*
 * Top level of the three-level job category tree: each entry has an id, a name and its
 * second-level children.
 */
package com.xr.job.data.model;

import java.util.List;

/**
 * 一级职位分类
 */

public class QueryJobsFisrtVO {

    private String typeId;
    private String typeName;
    private List<QueryJobsSecondVO> secondList;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<QueryJobsSecondVO> getSecondList() {
        return secondList;
    }
}
