/*
 * Job fair detail response: the SysResVo fields plus one fair object read from the fair key.
 */
package com.xr.job.data.model;

import com.xr.job.data.SysResVo;

public class JobFairDetailVO extends SysResVo {

    private JobFairInfoVO fair;

    public JobFairInfoVO getFair() {
        return fair;
    }

    public void setFair(JobFairInfoVO fair) {
        this.fair = fair;
    }
}
