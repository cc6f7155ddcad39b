/*
 * Holds a list of post rows, each a flat set of text fields plus a select flag. Only select has a
 * setter, so it is the one value a screen changes on a row; every other field is read back through
 * its getter as stored.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * The company's posts to send as a card in a chat (jobSeekerManage/getCompanyPost).
 */
public class SelectPostModel {
    /**
     * Stays null until filled, and getData returns it as is, so a caller sees null rather than an
     * empty list when nothing was set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to false on a new row and changes only through setSelect.
         */
        private boolean select;
        /**
         * The post's id is text, not a number.
         */
        private String positionId;
        private String postName;
        /**
         * The wage amount and its wageType are separate text fields; nothing in this class joins
         * them into one shown wage.
         */
        private String postMoney;
        private String wageType;
        private String postCity;
        private String workYear;
        private String eduBackground;
        private String addTime;
        private String companyName;
        /**
         * Both the full and the short company name are kept; the class does not choose between
         * them.
         */
        private String companyShortName;
        private String logoImagePath;
        private String postTypeName;
        /**
         * Text as stored; nothing here reads or interprets it.
         */
        private String postFlag;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getPositionId() {
            return positionId;
        }

        public String getPostName() {
            return postName;
        }

        public String getPostMoney() {
            return postMoney;
        }

        public String getWageType() {
            return wageType;
        }

        public String getPostCity() {
            return postCity;
        }

        public String getWorkYear() {
            return workYear;
        }

        public String getEduBackground() {
            return eduBackground;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyShortName() {
            return companyShortName;
        }

        public String getLogoImagePath() {
            return logoImagePath;
        }

        public String getPostTypeName() {
            return postTypeName;
        }

        public String getPostFlag() {
            return postFlag;
        }
    }
}
