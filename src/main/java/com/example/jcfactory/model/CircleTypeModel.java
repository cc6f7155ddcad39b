/*
 * Models one page of a circle post list, where data holds totalPage and ListBean rows. Each row
 * carries post fields (author, text, pictures, topic and counters). For the my-circle tabs it also
 * carries myType plus a comment's name, time and content. Only likeState and likeCount have
 * setters, so rows can be updated in place. All other fields come only from reflective filling.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Circle post list (job wall, and the my-circle tabs: myType 1 my post, 2 my reply, 4 liked or
 * collected). The lists need a non-null picturePath; pageView is text.
 */
public class CircleTypeModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * postId is an int here and text in CircleDetailModel.
             */
            private int postId;
            private int postFlag;
            /**
             * A missing myType reads 0, which is none of the tab values 1, 2 or 4.
             */
            private int myType;
            /**
             * commentName has a capital N here, unlike commentname in the comment models, and each
             * has to match its own reply's key.
             */
            private String commentName;
            private String commentTime;
            private String content;
            private String headImagePath;
            private String userName;
            private String userType;
            private String companyName;
            private String isPublish;
            private String city;
            private String age;
            private String postTime;
            private String postTitle;
            private String postContent;
            /**
             * Nothing in the class supplies an empty list, so a reply without this key leaves it
             * null.
             */
            private List<String> picturePath;
            private String postType;
            private String topic;
            private String postAddress;
            /**
             * This is text, unlike the int counters below, so any arithmetic on it needs a parse
             * first.
             */
            private String pageView;
            private int commentcount;
            private int likeState;
            private int likeCount;

            public int getPostId() {
                return postId;
            }

            public int getPostFlag() {
                return postFlag;
            }

            public int getMyType() {
                return myType;
            }

            public String getCommentName() {
                return commentName;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public String getContent() {
                return content;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserType() {
                return userType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getIsPublish() {
                return isPublish;
            }

            public String getCity() {
                return city;
            }

            public String getAge() {
                return age;
            }

            public String getPostTime() {
                return postTime;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public String getPostContent() {
                return postContent;
            }

            public List<String> getPicturePath() {
                return picturePath;
            }

            public String getPostType() {
                return postType;
            }

            public String getTopic() {
                return topic;
            }

            public String getPostAddress() {
                return postAddress;
            }

            public String getPageView() {
                return pageView;
            }

            public int getCommentcount() {
                return commentcount;
            }

            public int getLikeState() {
                return likeState;
            }

            /**
             * These are the only mutators on a row, and any change is visible to every holder of
             * this same object.
             */
            public void setLikeState(int likeState) {
                this.likeState = likeState;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }
        }
    }
}
