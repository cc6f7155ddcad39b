package com.example.jcfactory.model;

import java.util.List;

/**
 * Sent group notices and invitations (setting/getCmpanyMassageList): data is a list.
 */
public class NotificationListModel {

    private String code;
    private List<DataBean> data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * messageType "1" is a post invitation, anything else a group notice.
     */
    public static class DataBean {

        private int companyMessageId;
        private String messageType;
        private String messageTime;
        private String messageContent;

        public int getCompanyMessageId() {
            return companyMessageId;
        }

        public void setCompanyMessageId(int companyMessageId) {
            this.companyMessageId = companyMessageId;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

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
    }
}
