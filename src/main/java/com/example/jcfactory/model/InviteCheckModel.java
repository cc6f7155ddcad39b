/*
 * Read-only holder for the invitation prefill reply. Callers get the DataBean through getData()
 * and then read the contact fields and the rule list, any of which is null when the reply omits
 * it.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * post/postHistoryMsg for InviteCheckActivity.
 */
public class InviteCheckModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The last invitation's address and contact for the post, and the post's attendance rules.
     */
    public static class DataBean {

        private String address;
        private String phone;
        private String linkMan;
        private List<RulesBean> rules;

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public List<RulesBean> getRules() {
            return rules;
        }

        public static class RulesBean {

            /**
             * id identifies the rule and attendanceName is its text to show. An id of 0 means the
             * reply gave none.
             */
            private int id;
            private String attendanceName;

            public int getId() {
                return id;
            }

            public String getAttendanceName() {
                return attendanceName;
            }
        }
    }
}
