package com.example.jcfactory.model;

import java.util.List;

/**
 * Who signed up for a group post (jobSeekerManage/getGroupBookingList). peopltNum (so spelled) is
 * the number of sign-ups, beside data.
 */
public class ReportCountModel {

    private int peopltNum;
    private List<DataBean> data;

    public int getPeopltNum() {
        return peopltNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createTime;
        private String name;
        private String sex;
        private int age;
        private String account;

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public String getAccount() {
            return account;
        }
    }
}
