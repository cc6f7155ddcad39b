/*
 * Holds the company's post list: data wraps posts, and each PostsBean carries one post's name,
 * type, status code, place and head counts. Depending on its status or kind, a post also carries
 * refusal or group fields. There are getters only and no logic.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * The company's posts (post/getPostsByCompanyId). isPublish: 1 recruiting, 2 waiting for review,
 * 3 refused, 4 paused, 5 ended. postFlag: "0" full-time, "1" part-time, "2" group part-time.
 */
public class PostListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until filled, since the field has no initial value; an empty list is a different
         * case from a missing one.
         */
        private List<PostsBean> posts;

        public List<PostsBean> getPosts() {
            return posts;
        }

        public static class PostsBean {

            /**
             * postId is an int here, while ResumeDetailModel keeps a postId as text, so the value
             * needs converting when passed between them.
             */
            private int postId;
            private String postName;
            private String postType;
            /**
             * Text, so compare with equals and the codes "0", "1" and "2", not with ==.
             */
            private String postFlag;
            /**
             * An int, unlike postFlag, so its codes 1 to 5 are compared as numbers.
             */
            private int isPublish;
            /**
             * Kept as text as sent; no date type is parsed here.
             */
            private String addTime;
            private String postCity;
            private String postAddress;
            private int postNumber;
            private int sendNumber;
            private int postHaveNumber;
            /**
             * Filled for a refused post (isPublish 3) only.
             */
            private String refusalContent;
            private String updateContent;
            /**
             * Group posts only: the sign-up period and "0" while the group is open.
             */
            private String groupStartTime;
            /**
             * Pairs with groupStartTime to bound the sign-up period; both are text, so any date
             * comparison has to parse them first.
             */
            private String groupEndTime;
            private String groupPostFlag;

            public int getPostId() {
                return postId;
            }

            public String getPostName() {
                return postName;
            }

            public String getPostType() {
                return postType;
            }

            public String getPostFlag() {
                return postFlag;
            }

            public int getIsPublish() {
                return isPublish;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getPostCity() {
                return postCity;
            }

            public String getPostAddress() {
                return postAddress;
            }

            public int getPostNumber() {
                return postNumber;
            }

            public int getSendNumber() {
                return sendNumber;
            }

            public int getPostHaveNumber() {
                return postHaveNumber;
            }

            public String getRefusalContent() {
                return refusalContent;
            }

            public String getUpdateContent() {
                return updateContent;
            }

            public String getGroupStartTime() {
                return groupStartTime;
            }

            public String getGroupEndTime() {
                return groupEndTime;
            }

            public String getGroupPostFlag() {
                return groupPostFlag;
            }
        }
    }
}
