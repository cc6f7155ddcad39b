package com.example.jcfactory.model;

import java.util.List;

/**
 * The company's open posts (jobSeekerManage/getCompanyPost): data is a list.
 */
public class ResumePostModel {

    private String code;
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * All text, because InviteCheckActivity copies them into ChatPostModel's String setters.
     */
    public static class DataBean {

        private String positionId;
        private String postName;
        private String postFlag;
        private String companyName;
        private String companyShortName;
        private String eduBackground;
        private String logoImagePath;
        private String postCity;
        private String postMoney;
        private String postTypeName;
        private String wageType;
        private String workYear;

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getPostFlag() {
            return postFlag;
        }

        public void setPostFlag(String postFlag) {
            this.postFlag = postFlag;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public void setCompanyShortName(String companyShortName) {
            this.companyShortName = companyShortName;
        }

        public String getEduBackground() {
            return eduBackground;
        }

        public void setEduBackground(String eduBackground) {
            this.eduBackground = eduBackground;
        }

        public String getLogoImagePath() {
            return logoImagePath;
        }

        public void setLogoImagePath(String logoImagePath) {
            this.logoImagePath = logoImagePath;
        }

        public String getPostCity() {
            return postCity;
        }

        public void setPostCity(String postCity) {
            this.postCity = postCity;
        }

        public String getPostMoney() {
            return postMoney;
        }

        public void setPostMoney(String postMoney) {
            this.postMoney = postMoney;
        }

        public String getPostTypeName() {
            return postTypeName;
        }

        public void setPostTypeName(String postTypeName) {
            this.postTypeName = postTypeName;
        }

        public String getWageType() {
            return wageType;
        }

        public void setWageType(String wageType) {
            this.wageType = wageType;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }
    }
}
