/*
 * Read-only holder of a job fair's name, time, address, contact telephone and content, all kept as
 * strings exactly as parsed, so fairTime is not converted to a date.
 */
package com.xr.job.data.model;

/**
 * 招聘会信息, 解析自JobFairDetailVO.fair
 */

public class JobFairInfoVO {

    private String fairName;
    private String fairTime;
    private String fairAddress;
    private String fairContractTel;
    private String fairContent;

    public String getFairName() {
        return fairName;
    }

    public String getFairTime() {
        return fairTime;
    }

    public String getFairAddress() {
        return fairAddress;
    }

    public String getFairContractTel() {
        return fairContractTel;
    }

    public String getFairContent() {
        return fairContent;
    }
}
