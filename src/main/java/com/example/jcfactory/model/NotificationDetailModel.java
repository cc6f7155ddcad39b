package com.example.jcfactory.model;

import java.util.List;

/**
 * One sent notice with its read counts and readers (setting/getCmpanyGroupMassageParticulars).
 */
public class NotificationDetailModel {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private MagInfoBean magInfo;
        private List<ReadListBean> readList;

        public MagInfoBean getMagInfo() {
            return magInfo;
        }

        public void setMagInfo(MagInfoBean magInfo) {
            this.magInfo = magInfo;
        }

        public List<ReadListBean> getReadList() {
            return readList;
        }

        public void setReadList(List<ReadListBean> readList) {
            this.readList = readList;
        }

        /**
         * notLike is -1 for a group notice (no answer to count).
         */
        public static class MagInfoBean {

            private String messageTime;
            private String messageContent;
            private int sumRead;
            private int unRead;
            private int markRead;
            private int notLike;

            public String getMessageTime() {
                return messageTime;
            }

            public void setMessageTime(String messageTime) {
                this.messageTime = messageTime;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public int getSumRead() {
                return sumRead;
            }

            public void setSumRead(int sumRead) {
                this.sumRead = sumRead;
            }

            public int getUnRead() {
                return unRead;
            }

            public void setUnRead(int unRead) {
                this.unRead = unRead;
            }

            public int getMarkRead() {
                return markRead;
            }

            public void setMarkRead(int markRead) {
                this.markRead = markRead;
            }

            public int getNotLike() {
                return notLike;
            }

            public void setNotLike(int notLike) {
                this.notLike = notLike;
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

            public void setName(String name) {
                this.name = name;
            }

            public String getReadTime() {
                return readTime;
            }

            public void setReadTime(String readTime) {
                this.readTime = readTime;
            }
        }
    }
}
