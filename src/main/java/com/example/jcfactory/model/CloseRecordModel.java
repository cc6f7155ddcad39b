/*
 * Mirrors a response envelope of code, message and data, where data holds only a list of
 * attendance entries with money and date fields. The envelope repeats the shape of
 * CheckingRecordModel but uses its own nested types, so the two entry classes cannot be used in
 * place of each other. Every accessor is a direct field read or write with no checks, and unset
 * references stay null.
 */
package com.example.jcfactory.model;

import java.util.List;

public class CloseRecordModel {

    /**
     * Code and message are text. The class never interprets them, so deciding success is left to
     * whoever reads getCode().
     */
    private String code;
    private DataBean data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    public static class DataBean {
        private List<AttendancesBean> attendances;

        /**
         * Returns the stored list reference itself. A null here means the list was never set,
         * which is different from an empty list.
         */
        public List<AttendancesBean> getAttendances() {
            return attendances;
        }

        public void setAttendances(List<AttendancesBean> attendances) {
            this.attendances = attendances;
        }

        /**
         * Unlike the entry type in CloseStaffModel, this one is not Serializable and keeps its id
         * as an int.
         */
        public static class AttendancesBean {

            private String nickname;
            /**
             * Both money values are kept as strings, so any sum or comparison has to parse them
             * and handle null or non-numeric text.
             */
            private String partTimeMoney;
            private String onWorkDate;
            private String abnormal;
            private String headImagePath;
            private String flag;
            /**
             * As a primitive, id defaults to 0 when never set, so 0 cannot mark a missing record.
             */
            private int id;
            private String offWorkDate;
            private String operateMoney;
            private String account;

            public String getHeadImagePath() {
                return headImagePath;
            }

            public void setHeadImagePath(String headImagePath) {
                this.headImagePath = headImagePath;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public String getAbnormal() {
                return abnormal;
            }

            public void setAbnormal(String abnormal) {
                this.abnormal = abnormal;
            }

            public String getPartTimeMoney() {
                return partTimeMoney;
            }

            public void setPartTimeMoney(String partTimeMoney) {
                this.partTimeMoney = partTimeMoney;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getOnWorkDate() {
                return onWorkDate;
            }

            public void setOnWorkDate(String onWorkDate) {
                this.onWorkDate = onWorkDate;
            }

            public String getOffWorkDate() {
                return offWorkDate;
            }

            public void setOffWorkDate(String offWorkDate) {
                this.offWorkDate = offWorkDate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOperateMoney() {
                return operateMoney;
            }

            public void setOperateMoney(String operateMoney) {
                this.operateMoney = operateMoney;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }
    }
}
