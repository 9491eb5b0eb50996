/*
 * Read-only holder of one intentJobName value, filled by JSON parsing.
 */
package com.xr.job.data.model;

/**
 * 简历的意向职位
 */

public class IntentJobVO {

    private String intentJobName;

    public String getIntentJobName() {
        return intentJobName;
    }
}
