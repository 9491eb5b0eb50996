/*
 * Read-only holder of a company's name, address, description, scale, nature, and contact person
 * and mobile; with no setters or constructor, the fields are filled by reflective JSON parsing.
 */
package com.xr.job.data.model;

/**
 * 企业信息, 解析自CompanyInfoDetailVO.company
 */

public class CompanyInfoVO {

    /**
     * A field the reply does not set stays null, and so does its getter's result.
     */
    private String companyName;
    private String companyAddress;
    private String companyDescribe;
    private String companyScale;
    private String companyNature;
    private String companyContractPerson;
    private String companyContractMobile;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyDescribe() {
        return companyDescribe;
    }

    public String getCompanyScale() {
        return companyScale;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public String getCompanyContractPerson() {
        return companyContractPerson;
    }

    public String getCompanyContractMobile() {
        return companyContractMobile;
    }
}
