package com.example.jcfactory.model;

import java.util.List;

/**
 * One page of system notices.
 */
public class SystemInformModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * total is the number of pages.
     */
    public static class DataBean {
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * extras is JSON text: postId and postFlag for type 4, deliverId and talentId for type 5.
         */
        public static class ListBean {
            private String informType;
            private String extras;
            private String messageHeader;
            private String messageTime;
            private String messageContent;

            public String getInformType() {
                return informType;
            }

            public String getExtras() {
                return extras;
            }

            public String getMessageHeader() {
                return messageHeader;
            }

            public String getMessageTime() {
                return messageTime;
            }

            public String getMessageContent() {
                return messageContent;
            }
        }
    }
}
