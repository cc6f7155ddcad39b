/*
 * A read-only bean for the reward list reply. data holds inRewardList with one InRewardListBean
 * per application, each carrying the post, the applicant's profile, state codes and dakaNum. There
 * are only getters, so values come in only through parsing; fields missing from the reply stay
 * null or 0.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Entry reward applications (inReward/inRewardList).
 */
public class ApplyAwardModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply leaves the key out, which is different from an empty list.
         */
        private List<InRewardListBean> inRewardList;

        public List<InRewardListBean> getInRewardList() {
            return inRewardList;
        }

        /**
         * finish: 0 not granted, 1 granted, 2 taken back; status "正常" while the worker is employed.
         */
        public static class InRewardListBean {

            private int id;
            private int postId;
            private String talentPostId;
            private String postName;
            private String createTime;
            private String headImagePath;
            private String nickname;
            private String sex;
            private String status;
            /**
             * A missing key also gives 0 here, so an absent finish reads the same as not granted.
             */
            private int finish;
            private String dictName;
            private int dakaNum;

            public int getId() {
                return id;
            }

            public int getPostId() {
                return postId;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public String getPostName() {
                return postName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSex() {
                return sex;
            }

            public String getStatus() {
                return status;
            }

            public int getFinish() {
                return finish;
            }

            public String getDictName() {
                return dictName;
            }

            public int getDakaNum() {
                return dakaNum;
            }
        }
    }
}
