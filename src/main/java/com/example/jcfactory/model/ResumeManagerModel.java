package com.example.jcfactory.model;

import java.util.List;

/**
 * Applicants of one post in one status (jobSeekerManage/getClassifyJobSeeker with type and postId).
 */
public class ResumeManagerModel {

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

        private String appKey;
        private int total;
        private List<ListBean> list;

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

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
         * select is the row's tick on screen only; the server never sends it.
         */
        public static class ListBean {

            private boolean select;
            private String talentId;
            private int deliverId;
            private String postId;
            private String talentPostId;
            private String position;
            private String companyName;
            private String addTime;
            private String headImagePath;
            private String name;
            private String sex;
            private int age;
            private String workYear;
            private String city;
            private String JMessageId;

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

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

            public String getPostId() {
                return postId;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(String talentPostId) {
                this.talentPostId = talentPostId;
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

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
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

            public String getJMessageId() {
                return JMessageId;
            }

            public void setJMessageId(String JMessageId) {
                this.JMessageId = JMessageId;
            }
        }
    }
}
