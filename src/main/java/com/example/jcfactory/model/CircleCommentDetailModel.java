/*
 * Models the reply for a single comment thread. Data holds a CommentInfoBean for the head comment
 * and a list of CommentListBean replies. Both beans expose the author's picture, name, city and
 * age plus the content. Replies also carry their own id, their time and their reply target. Every
 * field is read-only and set only by reflective filling, so absent values remain null.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * One comment and all its replies.
 */
public class CircleCommentDetailModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The head comment, which is null if the reply omits it.
         */
        private CommentInfoBean commentInfo;
        /**
         * Replies in the order of the reply's array, and null if that array is absent.
         */
        private List<CommentListBean> commentList;

        public CommentInfoBean getCommentInfo() {
            return commentInfo;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentInfoBean {
            private String commentPath;
            /**
             * Reflective filling matches field names such as this lower-case commentname against
             * the reply's keys, so these names cannot be changed freely.
             */
            private String commentname;
            private String commentCity;
            /**
             * The age is text, not a number.
             */
            private String commentAge;
            private String content;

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
        }

        /**
         * replyId "0" answers the comment itself; otherwise it names the user answered (replyname).
         */
        public static class CommentListBean {
            private String commentId;
            private String commentPath;
            private String commentname;
            /**
             * The time is kept as the text sent, with no date parsing here.
             */
            private String commentTime;
            private String commentCity;
            private String commentAge;
            /**
             * replyId is a String, so the "0" case is a text comparison, not a numeric one.
             */
            private String replyId;
            private String replyname;
            private String content;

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

            public String getCommentCity() {
                return commentCity;
            }

            public String getCommentAge() {
                return commentAge;
            }

            public String getReplyId() {
                return replyId;
            }

            public String getReplyname() {
                return replyname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
