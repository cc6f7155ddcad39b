/*
 * Holds one notice's detail as data, a DataBean that pairs a MagInfoBean (text, time and read
 * counts) with a list of ReadListBean readers; every field is read through getters only, so the
 * counts come only from the reply.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * One sent notice with its read counts and readers (setting/getCmpanyGroupMassageParticulars).
 */
public class NotificationDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MagInfoBean magInfo;
        /**
         * One entry per reader; the field has no initial value, so it stays null unless filled.
         */
        private List<ReadListBean> readList;

        public MagInfoBean getMagInfo() {
            return magInfo;
        }

        public List<ReadListBean> getReadList() {
            return readList;
        }

        /**
         * notLike is -1 for a group notice (no answer to count).
         */
        public static class MagInfoBean {

            private String messageTime;
            private String messageContent;
            /**
             * Counts of recipients; the class does not derive one from another, so a screen
             * showing them takes each as sent.
             */
            private int sumRead;
            private int unRead;
            private int markRead;
            /**
             * Compare with -1 before printing, or a group notice would show a count of -1.
             */
            private int notLike;

            public String getMessageTime() {
                return messageTime;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public int getSumRead() {
                return sumRead;
            }

            public int getUnRead() {
                return unRead;
            }

            public int getMarkRead() {
                return markRead;
            }

            public int getNotLike() {
                return notLike;
            }
        }

        /**
         * readTime is empty while unread.
         */
        public static class ReadListBean {

            private String name;
            private String readTime;

            public String getName() {
                return name;
            }

            public String getReadTime() {
                return readTime;
            }
        }
    }
}
