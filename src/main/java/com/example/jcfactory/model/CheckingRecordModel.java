/*
 * Mirrors a response envelope of code, message and a data payload. The payload carries two
 * counters and a list of per-person attendance entries. Callers go through getData() and then
 * getAttendances(), and either step can return null if the value was never set, so both need a
 * check before use. The entries add two booleans, isShow and isSelect, that start false and change
 * only through their setters. No method computes anything: every accessor only reads or writes its
 * field.
 */
package com.example.jcfactory.model;

import java.util.List;

public class CheckingRecordModel {

    /**
     * The status code is held as text, so comparing it against a success value must use equals,
     * not ==.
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

        /**
         * Both counters are primitive ints, so an unset value reads as 0 and cannot be told apart
         * from a real zero.
         */
        private int num;
        private int shouldNum;
        /**
         * The list reference is stored and returned as is, so changes a caller makes to it are
         * seen by every other holder of this object.
         */
        private List<AttendancesBean> attendances;

        public int getShouldNum() {
            return shouldNum;
        }

        public void setShouldNum(int shouldNum) {
            this.shouldNum = shouldNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public List<AttendancesBean> getAttendances() {
            return attendances;
        }

        public void setAttendances(List<AttendancesBean> attendances) {
            this.attendances = attendances;
        }

        /**
         * Because this class is static nested, an entry can be created and held without any
         * enclosing DataBean or model instance.
         */
        public static class AttendancesBean {
             /**
              * Under JavaBean naming, isShow()/setShow() and isSelect()/setSelect() expose
              * properties named show and select, not the field names. A tool that maps by property
              * name will look for those names.
              */
             private boolean isShow;
             private boolean isSelect;
            private String account;
            private String abnormal;
            private String realName;
            private String talentId;
            private String talentPostId;
            private String dakaId;
            private String headImagePath;
            private String offWorkDate;
            private String onWorkDate;
            private String nickname;

            public boolean isShow() {
                return isShow;
            }

            public void setShow(boolean show) {
                isShow = show;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(String talentPostId) {
                this.talentPostId = talentPostId;
            }

            public String getTalentId() {
                return talentId;
            }

            public void setTalentId(String talentId) {
                this.talentId = talentId;
            }

            public String getDakaId() {
                return dakaId;
            }

            public void setDakaId(String dakaId) {
                this.dakaId = dakaId;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public void setHeadImagePath(String headImagePath) {
                this.headImagePath = headImagePath;
            }

            public String getAbnormal() {
                return abnormal;
            }

            public void setAbnormal(String abnormal) {
                this.abnormal = abnormal;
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

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }
    }
}
