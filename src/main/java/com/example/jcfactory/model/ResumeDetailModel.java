/*
 * Holds one seeker's resume for two endpoints. data has the seeker's profile, wishes, contact ids
 * and a list of work entries. Each endpoint fills only its own part of the fields, so a reader
 * must pick the field set that matches the endpoint it called. Everything is read through getters,
 * and no field is derived.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * One seeker's resume: jobSeekerManage/getRecommendInfo and jobSeekerManage/getJobSeekerInfo.
 */
public class ResumeDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * getRecommendInfo fills educationLevel, getJobSeekerInfo fills education and the post fields
     * (postFlag "1" part-time, "0" full-time).
     */
    public static class DataBean {

        private String postFlag;
        /**
         * Text here, unlike PostListModel's int postId.
         */
        private String postId;
        private String position;
        private String companyName;
        private String headImagePath;
        private String name;
        private String sex;
        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int age;
        private String workYear;
        private String real;
        private String education;
        private String educationLevel;
        private String hopeWorkCity;
        private String hopePost;
        /**
         * Kept as text, so any sum or comparison needs parsing first.
         */
        private String hopeMoney;
        private String account;
        /**
         * Capital J, unlike the lower-case jMessageId in RegisterPasswordModel, so the key read
         * from the reply differs between the two.
         */
        private String JMessageId;
        private String appKey;
        /**
         * Check for null or empty before iterating, since a seeker may list no work.
         */
        private List<WorkExperienceBean> workExperience;

        public String getPostFlag() {
            return postFlag;
        }

        public String getPostId() {
            return postId;
        }

        public String getPosition() {
            return position;
        }

        public String getCompanyName() {
            return companyName;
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

        public String getReal() {
            return real;
        }

        public String getEducation() {
            return education;
        }

        public String getEducationLevel() {
            return educationLevel;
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

        public String getAccount() {
            return account;
        }

        public String getJMessageId() {
            return JMessageId;
        }

        public String getAppKey() {
            return appKey;
        }

        public List<WorkExperienceBean> getWorkExperience() {
            return workExperience;
        }

        public static class WorkExperienceBean {

            /**
             * One text value, not a start and end pair.
             */
            private String date;
            private String companyName;
            private String workContent;

            public String getDate() {
                return date;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getWorkContent() {
                return workContent;
            }
        }
    }
}
