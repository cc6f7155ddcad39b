/*
 * Models one page of the same-city list, where data holds totalPage and a list of ListBean rows.
 * One row type serves both kinds of row, and flag picks between them. A post row fills the author,
 * text, picture and counter fields, while the hot-topics row fills headCount and topicList with
 * TopicBean entries. Only likeState and likeCount have setters, so a row can be updated in place
 * after a like change, and every other field is set only by reflective filling.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Same-city circle list: posts and news, with a hot-topics row among them.
 */
public class CircleListNewModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The page count used for paging, which reads 0 when absent.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * flag 0 is a post (postFlag 0 a user post, else news); any other flag is the hot topics row.
         */
        public static class ListBean {
            /**
             * A row without a flag key keeps 0 and so is read as a post, not as the topics row.
             */
            private int flag;
            /**
             * Also defaults to 0, so a post row that lacks this key counts as a user post.
             */
            private int postFlag;
            /**
             * postId is an int here but text in CircleDetailModel.
             */
            private int postId;
            private int headCount;
            /**
             * Null on post rows and whenever the key is absent, because only the topics row fills
             * it.
             */
            private List<TopicBean> topicList;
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
             * Null when a post has no pictures key.
             */
            private List<String> picturePath;
            private String postType;
            private String topic;
            private String postAddress;
            private String pageView;
            private int commentcount;
            private int likeState;
            private int likeCount;

            public int getFlag() {
                return flag;
            }

            public int getPostFlag() {
                return postFlag;
            }

            public int getPostId() {
                return postId;
            }

            public int getHeadCount() {
                return headCount;
            }

            public List<TopicBean> getTopicList() {
                return topicList;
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
             * These two setters are the only mutators on a row. A change made here is seen by
             * every holder of this same ListBean, and nothing in the class sends the change
             * anywhere.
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

            public static class TopicBean {
                /**
                 * topicId and activeCount read 0 and topic reads null when absent.
                 */
                private int topicId;
                private String topic;
                private int activeCount;

                public int getTopicId() {
                    return topicId;
                }

                public String getTopic() {
                    return topic;
                }

                public int getActiveCount() {
                    return activeCount;
                }
            }
        }
    }
}
