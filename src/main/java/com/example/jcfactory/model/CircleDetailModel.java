/*
 * Holds a circle post's detail reply. Data joins a CircleInfoBean, with the author, text,
 * pictures, topic and view, like, comment and collect figures, to a list of CommentListBean. Each
 * comment nests its own ReplyContentBean replies. A reply points back to its post through postId
 * and to its comment through the shared postCommentId. All fields are read-only and set only
 * reflectively, so missing numbers read 0 and missing lists read null.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * A circle post with its comments, each comment with its replies.
 */
public class CircleDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null if the reply has no circleInfo object.
         */
        private CircleInfoBean circleInfo;
        /**
         * Holds the top-level comments. Each comment carries its own replies, and ReplyContentBean
         * has no list of its own, so the thread is two levels deep and no deeper.
         */
        private List<CommentListBean> commentList;

        public CircleInfoBean getCircleInfo() {
            return circleInfo;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CircleInfoBean {
            /**
             * postId is text here, while CircleListNewModel and CircleTypeModel keep it as an int,
             * so passing it between them needs a conversion.
             */
            private String postId;
            /**
             * collectState and likeState are ints that read 0 when the reply omits them.
             */
            private int collectState;
            private String headImagePath;
            private String userName;
            private String userType;
            private String companyName;
            /**
             * isPublish and userType are text flags, kept unparsed.
             */
            private String isPublish;
            private String city;
            private String age;
            private String postTime;
            private String postTitle;
            private String postContent;
            /**
             * Null when the reply omits pictures, so code that shows pictures needs a check.
             */
            private List<String> picturePath;
            private String postType;
            private String topic;
            private String postAddress;
            /**
             * pageView is text, while commentcount and likeCount are ints.
             */
            private String pageView;
            /**
             * The lower-case c in commentcount has to match the reply's key for the field to be
             * filled.
             */
            private int commentcount;
            private int likeState;
            private int likeCount;

            public String getPostId() {
                return postId;
            }

            public int getCollectState() {
                return collectState;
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

            public int getLikeCount() {
                return likeCount;
            }
        }

        /**
         * commentId is the commenter's user id; postCommentId the comment's own id, which its replies share.
         */
        public static class CommentListBean {
            /**
             * id and floor are ints and read 0 when absent.
             */
            private int id;
            private int floor;
            private String postId;
            private String postCommentId;
            private String commentId;
            private String commentPath;
            private String commentname;
            private String commentTime;
            private String content;
            /**
             * Null when a comment has no replies key, so loops over it need a check.
             */
            private List<ReplyContentBean> replyContent;

            public int getId() {
                return id;
            }

            public int getFloor() {
                return floor;
            }

            public String getPostId() {
                return postId;
            }

            public String getPostCommentId() {
                return postCommentId;
            }

            public String getCommentId() {
                return commentId;
            }

            public String getCommentPath() {
                return commentPath;
            }

            public String getCommentname() {
                return commentname;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public String getContent() {
                return content;
            }

            public List<ReplyContentBean> getReplyContent() {
                return replyContent;
            }

            /**
             * Has no nested list, so replies never sit below this level.
             */
            public static class ReplyContentBean {
                private int id;
                private int floor;
                private String postId;
                private String postCommentId;
                private String commentId;
                private String commentname;
                /**
                 * Only replies carry replyname, and the CommentListBean level has no such field.
                 */
                private String replyname;
                private String content;
                /**
                 * The time stays as text, so ordering replies by it would need parsing.
                 */
                private String commentTime;

                public int getId() {
                    return id;
                }

                public int getFloor() {
                    return floor;
                }

                public String getPostId() {
                    return postId;
                }

                public String getPostCommentId() {
                    return postCommentId;
                }

                public String getCommentId() {
                    return commentId;
                }

                public String getCommentname() {
                    return commentname;
                }

                public String getReplyname() {
                    return replyname;
                }

                public String getContent() {
                    return content;
                }

                public String getCommentTime() {
                    return commentTime;
                }
            }
        }
    }
}
