/*
 * Leaf of the job category tree: an id and a name, with no children.
 */
package com.xr.job.data.model;

/**
 * 三级职位分类
 */

public class QueryJobsThirdListVO {

    private String typeId;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
