package com.example.jcfactory.model;

import java.util.List;

/**
 * Seeker lists: jobSeekerManage/getRecommendHomePage, getResumeHomePage and getClassifyJobSeeker (flag "1").
 */
public class ResumeModel {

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
     * total is a page count: the lists compare it with the page number.
     */
    public static class DataBean {

        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One seeker: recommended (hope* fields) or one application (position, addTime, deliveryTimes).
         * JMessageId keeps its capital J as the JSON key, as in PostDetailModel.
         */
        public static class ListBean {

            private String talentId;
            private int deliverId;
            private String headImagePath;
            private String name;
            private String sex;
            private int age;
            private String workYear;
            private String city;
            private String hopeWorkCity;
            private String hopePost;
            private String hopeMoney;
            private String position;
            private String addTime;
            private int deliveryTimes;
            private String JMessageId;
            private String appKey;

            public String getTalentId() {
                return talentId;
            }

            public void setTalentId(String talentId) {
                this.talentId = talentId;
            }

            public int getDeliverId() {
                return deliverId;
            }

            public void setDeliverId(int deliverId) {
                this.deliverId = deliverId;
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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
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

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public int getDeliveryTimes() {
                return deliveryTimes;
            }

            public void setDeliveryTimes(int deliveryTimes) {
                this.deliveryTimes = deliveryTimes;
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
        }
    }
}
