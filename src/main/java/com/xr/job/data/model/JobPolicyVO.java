/*
 * Policy detail response: the SysResVo fields plus one policy object, filled by Gson from the
 * policy key.
 */
package com.xr.job.data.model;

import com.xr.job.data.SysResVo;

public class JobPolicyVO extends SysResVo {

    private JobPolicyInfoVO policy;

    public JobPolicyInfoVO getPolicy() {
        return policy;
    }

    public void setPolicy(JobPolicyInfoVO policy) {
        this.policy = policy;
    }
}
