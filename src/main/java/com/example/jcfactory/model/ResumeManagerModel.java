/*
 * Holds one page of applicants: data carries an appKey, a total and a list. Each ListBean has the
 * seeker, the application ids and the post, plus a select tick that the screen toggles. setSelect
 * is the only setter in the file.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Applicants of one post in one status (jobSeekerManage/getClassifyJobSeeker with type and postId).
 */
public class ResumeManagerModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * total is a page count: the lists compare it with the page number.
     */
    public static class DataBean {

        /**
         * Sits once in data, not on each row as in ResumeModel's ListBean.
         */
        private String appKey;
        /**
         * Example: total 3 means pages 1 to 3 exist, so a list asking for page 4 has no more to
         * load.
         */
        private int total;
        /**
         * Null until filled, since the field has no initial value.
         */
        private List<ListBean> list;

        public String getAppKey() {
            return appKey;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * select is the row's tick on screen only; the server never sends it.
         */
        public static class ListBean {

            /**
             * Starts false, as a Java boolean field does, so every row begins unticked.
             */
            private boolean select;
            /**
             * talentId and postId are text, while deliverId is an int.
             */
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
            /**
             * An int, so it reads 0 when absent.
             */
            private int age;
            private String workYear;
            private String city;
            /**
             * Capital J, as in ResumeModel.
             */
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

            public int getDeliverId() {
                return deliverId;
            }

            public String getPostId() {
                return postId;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public String getPosition() {
                return position;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getAddTime() {
                return addTime;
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

            public String getJMessageId() {
                return JMessageId;
            }
        }
    }
}
