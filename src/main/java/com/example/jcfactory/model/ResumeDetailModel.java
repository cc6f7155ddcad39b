package com.example.jcfactory.model;

import java.util.List;

/**
 * One seeker's resume: jobSeekerManage/getRecommendInfo and jobSeekerManage/getJobSeekerInfo.
 */
public class ResumeDetailModel {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * getRecommendInfo fills educationLevel, getJobSeekerInfo fills education and the post fields
     * (postFlag "1" part-time, "0" full-time).
     */
    public static class DataBean {

        private String postFlag;
        private String postId;
        private String position;
        private String companyName;
        private String headImagePath;
        private String name;
        private String sex;
        private int age;
        private String workYear;
        private String real;
        private String education;
        private String educationLevel;
        private String hopeWorkCity;
        private String hopePost;
        private String hopeMoney;
        private String account;
        private String JMessageId;
        private String appKey;
        private List<WorkExperienceBean> workExperience;

        public String getPostFlag() {
            return postFlag;
        }

        public void setPostFlag(String postFlag) {
            this.postFlag = postFlag;
        }

        public String getPostId() {
            return postId;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getHeadImagePath() {
            return headImagePath;
        }

        public void setHeadImagePath(String headImagePath) {
            this.headImagePath = headImagePath;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getReal() {
            return real;
        }

        public void setReal(String real) {
            this.real = real;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEducationLevel() {
            return educationLevel;
        }

        public void setEducationLevel(String educationLevel) {
            this.educationLevel = educationLevel;
        }

        public String getHopeWorkCity() {
            return hopeWorkCity;
        }

        public void setHopeWorkCity(String hopeWorkCity) {
            this.hopeWorkCity = hopeWorkCity;
        }

        public String getHopePost() {
            return hopePost;
        }

        public void setHopePost(String hopePost) {
            this.hopePost = hopePost;
        }

        public String getHopeMoney() {
            return hopeMoney;
        }

        public void setHopeMoney(String hopeMoney) {
            this.hopeMoney = hopeMoney;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getJMessageId() {
            return JMessageId;
        }

        public void setJMessageId(String JMessageId) {
            this.JMessageId = JMessageId;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public List<WorkExperienceBean> getWorkExperience() {
            return workExperience;
        }

        public void setWorkExperience(List<WorkExperienceBean> workExperience) {
            this.workExperience = workExperience;
        }

        public static class WorkExperienceBean {

            private String date;
            private String companyName;
            private String workContent;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getWorkContent() {
                return workContent;
            }

            public void setWorkContent(String workContent) {
                this.workContent = workContent;
            }
        }
    }
}
