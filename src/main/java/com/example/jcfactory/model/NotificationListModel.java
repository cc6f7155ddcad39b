package com.example.jcfactory.model;

import java.util.List;

/**
 * Sent group notices and invitations (setting/getCmpanyMassageList): data is a list.
 */
public class NotificationListModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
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

        public String getMessageType() {
            return messageType;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public String getMessageContent() {
            return messageContent;
        }
    }
}
