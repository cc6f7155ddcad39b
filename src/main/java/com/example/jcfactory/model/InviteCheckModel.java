package com.example.jcfactory.model;

import java.util.List;

/**
 * post/postHistoryMsg for InviteCheckActivity.
 */
public class InviteCheckModel {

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

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public List<RulesBean> getRules() {
            return rules;
        }

        public void setRules(List<RulesBean> rules) {
            this.rules = rules;
        }

        public static class RulesBean {

            private int id;
            private String attendanceName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAttendanceName() {
                return attendanceName;
            }

            public void setAttendanceName(String attendanceName) {
                this.attendanceName = attendanceName;
            }
        }
    }
}
