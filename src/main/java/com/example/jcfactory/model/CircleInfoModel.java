/*
 * Carries the user's own circle counters for posts, comments, likes and collections, plus the
 * profile picture, nickname and sex, under data. Fields are read-only and filled only
 * reflectively, so absent counters read 0 and absent text reads null.
 */
package com.example.jcfactory.model;

/**
 * Counters and profile of the user's own circle page.
 */
public class CircleInfoModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int postCount;
        private int commentCount;
        private int likeCount;
        private int collectCount;
        private String headImagePath;
        private String nickname;
        /**
         * Sex is kept as text as sent, not as a code number.
         */
        private String sex;

        public int getPostCount() {
            return postCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public int getCollectCount() {
            return collectCount;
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
    }
}
