/*
 * Holds what the detail screen loads beside the item itself: a collectState int and a list of
 * CommentListBean. Each comment carries the author's picture, name, city and age, the content and
 * time, a full reply count and a short list of ReplyContentBean. Every field is read-only and
 * filled only reflectively from the reply, so missing numbers read 0 and missing lists read null.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Collect state and comments of a news item or post shown by CircleDetailNewActivity.
 */
public class CircleDetailNewModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reads 0 when the reply omits it.
         */
        private int collectState;
        private List<CommentListBean> commentList;

        public int getCollectState() {
            return collectState;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * commentCount counts all replies; replyContent holds the first few.
         */
        public static class CommentListBean {
            private String commentId;
            private String postCommentId;
            private int floor;
            private String postId;
            private String commentPath;
            private String commentname;
            private String commentCity;
            private String commentAge;
            private String content;
            private String commentTime;
            /**
             * The reply list can be shorter than this count. For example, a commentCount of 7 with
             * 3 entries in replyContent means 4 more replies exist than are held here.
             */
            private int commentCount;
            /**
             * Null when the reply omits it.
             */
            private List<ReplyContentBean> replyContent;

            public String getCommentId() {
                return commentId;
            }

            public String getPostCommentId() {
                return postCommentId;
            }

            public int getFloor() {
                return floor;
            }

            public String getPostId() {
                return postId;
            }

            public String getCommentPath() {
                return commentPath;
            }

            public String getCommentname() {
                return commentname;
            }

            public String getCommentCity() {
                return commentCity;
            }

            public String getCommentAge() {
                return commentAge;
            }

            public String getContent() {
                return content;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public List<ReplyContentBean> getReplyContent() {
                return replyContent;
            }

            public static class ReplyContentBean {
                /**
                 * The reply id is text here, unlike the int id of the replies in
                 * CircleDetailModel.
                 */
                private String id;
                private int floor;
                private String postId;
                private String commentId;
                private String commentname;
                /**
                 * Spelt replyName with a capital N, unlike replyname in the other comment models,
                 * and the field name has to match the reply's key.
                 */
                private String replyName;
                private String content;

                public String getId() {
                    return id;
                }

                public int getFloor() {
                    return floor;
                }

                public String getPostId() {
                    return postId;
                }

                public String getCommentId() {
                    return commentId;
                }

                public String getCommentname() {
                    return commentname;
                }

                public String getReplyName() {
                    return replyName;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
