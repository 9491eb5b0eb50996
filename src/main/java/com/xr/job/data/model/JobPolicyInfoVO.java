/*
 * Read-only holder of a policy's title and content, filled by JSON parsing.
 */
package com.xr.job.data.model;

/**
 * 政策信息, 解析自JobPolicyVO.policy
 */

public class JobPolicyInfoVO {

    private String policyTitle;
    private String policyContent;

    public String getPolicyTitle() {
        return policyTitle;
    }

    public String getPolicyContent() {
        return policyContent;
    }
}
