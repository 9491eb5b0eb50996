/*
 * Company detail response: the SysResVo fields plus one company object, filled by Gson from the
 * company key.
 */
package com.xr.job.data.model;

import com.xr.job.data.SysResVo;

public class CompanyInfoDetailVO extends SysResVo {

    private CompanyInfoVO company;

    public CompanyInfoVO getCompany() {
        return company;
    }

    public void setCompany(CompanyInfoVO company) {
        this.company = company;
    }
}
