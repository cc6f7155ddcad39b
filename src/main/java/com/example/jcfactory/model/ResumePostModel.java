/*
 * Holds the company's open posts as a top-level list; each DataBean describes one post and its
 * company in text fields read through getters only.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * The company's open posts (jobSeekerManage/getCompanyPost): data is a list.
 */
public class ResumePostModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All text, because InviteCheckActivity copies them into ChatPostModel's String setters.
     */
    public static class DataBean {

        /**
         * Named positionId rather than postId and held as text, so it passes to String setters
         * without conversion.
         */
        private String positionId;
        private String postName;
        /**
         * Text like PostListModel's postFlag, so compare with equals.
         */
        private String postFlag;
        private String companyName;
        private String companyShortName;
        private String eduBackground;
        private String logoImagePath;
        private String postCity;
        /**
         * postMoney and wageType arrive as two separate text fields; nothing here joins them.
         */
        private String postMoney;
        private String postTypeName;
        private String wageType;
        /**
         * Text, as in ResumeDetailModel.
         */
        private String workYear;

        public String getPositionId() {
            return positionId;
        }

        public String getPostName() {
            return postName;
        }

        public String getPostFlag() {
            return postFlag;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public String getEduBackground() {
            return eduBackground;
        }

        public String getLogoImagePath() {
            return logoImagePath;
        }

        public String getPostCity() {
            return postCity;
        }

        public String getPostMoney() {
            return postMoney;
        }

        public String getPostTypeName() {
            return postTypeName;
        }

        public String getWageType() {
            return wageType;
        }

        public String getWorkYear() {
            return workYear;
        }
    }
}
