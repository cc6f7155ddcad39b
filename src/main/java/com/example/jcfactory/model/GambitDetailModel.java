/*
 * Carries one page of a topic's detail reply: the topic header in TopicInfoBean, that page's posts
 * in PostListBean, and totalPage for paging. Every field is read-only except a post's likeState
 * and likeCount, which have setters so a post already shown can be changed in place after a like
 * or an unlike. The header's counts are ints, while a post's age and pageView arrive as text.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * A topic with one page of its posts.
 */
public class GambitDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * totalPage counts pages, not posts. A reply without it leaves 0.
         */
        private int totalPage;
        private TopicInfoBean topicInfo;
        /**
         * postList holds only the posts of this page. It is null when the reply omits it.
         */
        private List<PostListBean> postList;

        public int getTotalPage() {
            return totalPage;
        }

        public TopicInfoBean getTopicInfo() {
            return topicInfo;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public static class TopicInfoBean {
            private String topic;
            private String topicContent;
            private int contentCount;
            private int cumPageView;
            private String topicPicturePath;

            public String getTopic() {
                return topic;
            }

            public String getTopicContent() {
                return topicContent;
            }

            public int getContentCount() {
                return contentCount;
            }

            public int getCumPageView() {
                return cumPageView;
            }

            public String getTopicPicturePath() {
                return topicPicturePath;
            }
        }

        public static class PostListBean {
            private int postId;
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
             * Each entry is one picture path. The list is null when the reply has none.
             */
            private List<String> picturePath;
            private String postType;
            private String topic;
            private String postAddress;
            private String pageView;
            private int commentcount;
            /**
             * likeState and likeCount are the only post fields with setters, so change them
             * together. For example, liking a post shown with 4 likes should leave likeCount at 5
             * and the state changed to match.
             */
            private int likeState;
            private int likeCount;

            public int getPostId() {
                return postId;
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
             * The setter changes this instance itself, so every holder of the same bean sees the
             * new value; no copy is made.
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
