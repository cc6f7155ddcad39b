package com.example.jcfactory.model;

/**
 * The answer of company/ocrBizLicense: the company made from the uploaded business licence.
 */
public class CompanyInformModel {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int companyId;

        public int getCompanyId() {
            return companyId;
        }
    }
}
