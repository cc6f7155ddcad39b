/*
 * Nests one application as data.info and has no setters, so the app only reads it. Nearly every
 * value is text, dates and sex included; returnFreeId is the only number.
 */
package com.example.jcfactory.model;

/**
 * One entry reward application (inReward/getInRewardInfo).
 */
public class StaffDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when unset, so getData().getInfo() can be null even when data is present.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * birthday is a bare year ("1995"): the screen turns it into an age.
         */
        public static class InfoBean {

            /**
             * A primitive int, so it reads as 0 when the value was never set.
             */
            private int returnFreeId;
            private String headImagePath;
            private String nickname;
            /**
             * Text, not a parsed date: it is returned unchanged.
             */
            private String entryTime;
            private String sex;
            private String birthday;
            /**
             * Text like the other profile fields, so no arithmetic is done on it here.
             */
            private String workYear;
            private String hopeWorkCity;
            /**
             * Text; this class gives it no fixed set of values.
             */
            private String returnType;
            /**
             * The phone is kept as text, so leading zeros or a plus sign survive.
             */
            private String phone;
            private String photo;

            public int getReturnFreeId() {
                return returnFreeId;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public String getNickname() {
                return nickname;
            }

            public String getEntryTime() {
                return entryTime;
            }

            public String getSex() {
                return sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getWorkYear() {
                return workYear;
            }

            public String getHopeWorkCity() {
                return hopeWorkCity;
            }

            public String getReturnType() {
                return returnType;
            }

            public String getPhone() {
                return phone;
            }

            public String getPhoto() {
                return photo;
            }
        }
    }
}
