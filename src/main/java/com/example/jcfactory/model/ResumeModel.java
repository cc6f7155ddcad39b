/*
 * Holds one page of seekers shared by three list endpoints: data has a total and a list. Each
 * ListBean holds identity fields common to all three, plus either the wish fields or the
 * application fields, depending on the endpoint. All fields are read-only and none is derived.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Seeker lists: jobSeekerManage/getRecommendHomePage, getResumeHomePage and getClassifyJobSeeker (flag "1").
 */
public class ResumeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * total is a page count: the lists compare it with the page number.
     */
    public static class DataBean {

        /**
         * Example: total 2 means two pages, so after page 2 is loaded the page number has reached
         * total.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One seeker: recommended (hope* fields) or one application (position, addTime, deliveryTimes).
         * JMessageId keeps its capital J as the JSON key, as in PostDetailModel.
         */
        public static class ListBean {

            /**
             * talentId is text and deliverId an int, matching ResumeManagerModel's types for the
             * same names.
             */
            private String talentId;
            private int deliverId;
            private String headImagePath;
            private String name;
            private String sex;
            /**
             * An int, so it reads 0 when absent.
             */
            private int age;
            private String workYear;
            private String city;
            /**
             * Filled for recommended seekers; all three are text, so hopeMoney is not a number
             * here.
             */
            private String hopeWorkCity;
            private String hopePost;
            private String hopeMoney;
            private String position;
            private String addTime;
            /**
             * An int, so it reads 0 when the reply leaves it out, as for a recommended seeker.
             */
            private int deliveryTimes;
            private String JMessageId;
            /**
             * Kept on each row here, while ResumeManagerModel keeps one in data.
             */
            private String appKey;

            public String getTalentId() {
                return talentId;
            }

            public int getDeliverId() {
                return deliverId;
            }

            public String getHeadImagePath() {
                return headImagePath;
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

            public String getWorkYear() {
                return workYear;
            }

            public String getCity() {
                return city;
            }

            public String getHopeWorkCity() {
                return hopeWorkCity;
            }

            public String getHopePost() {
                return hopePost;
            }

            public String getHopeMoney() {
                return hopeMoney;
            }

            public String getPosition() {
                return position;
            }

            public String getAddTime() {
                return addTime;
            }

            public int getDeliveryTimes() {
                return deliveryTimes;
            }

            public String getJMessageId() {
                return JMessageId;
            }

            public String getAppKey() {
                return appKey;
            }
        }
    }
}
