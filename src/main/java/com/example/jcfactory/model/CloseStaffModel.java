/*
 * Mirrors a response envelope of code, message and data, where data adds a moneyScope figure next
 * to a list of attendance entries. Only the innermost entry type implements Serializable, so
 * single entries can go through Java serialization while the envelope and DataBean cannot. Each
 * entry also carries an isSelect flag beside the fetched fields, which starts false until
 * setSelect runs. All accessors read or write their field directly, with no validation or derived
 * values.
 */
package com.example.jcfactory.model;

import java.io.Serializable;
import java.util.List;

/**
 * This class is not Serializable: writing an instance with ObjectOutputStream throws
 * NotSerializableException, so only entries can be serialized, one at a time.
 */
public class CloseStaffModel {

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
         * Stored as a double, so it starts at 0.0 when unset and carries binary floating-point
         * rounding. The entry money fields are strings instead, so mixing the two needs parsing.
         */
        private double moneyScope;
        private List<AttendancesBean> attendances;

        public double getMoneyScope() {
            return moneyScope;
        }

        public void setMoneyScope(double moneyScope) {
            this.moneyScope = moneyScope;
        }

        public List<AttendancesBean> getAttendances() {
            return attendances;
        }

        public void setAttendances(List<AttendancesBean> attendances) {
            this.attendances = attendances;
        }

        /**
         * Because it is a static nested class, an entry serializes without pulling in a DataBean
         * or outer instance, and every field is a String or boolean. No serialVersionUID is
         * declared, so changing the fields alters the computed value and stops older streams from
         * reading back.
         */
        public static class AttendancesBean implements Serializable{
             /**
              * A plain boolean that defaults to false. By JavaBean naming of
              * isSelect()/setSelect(), the property is select, not isSelect.
              */
             private boolean isSelect;
            private String account;
            private String partTimeMoney;
            private String flag;
            private String abnormal;
            private String realName;
            private String talentPostId;
            private String headImagePath;
            /**
             * Here id is a String, whereas CloseRecordModel keeps the same-named field as an int,
             * so ids from the two cannot be compared without conversion.
             */
            private String id;
            private String offWorkDate;
            private String operateMoney;
            private String onWorkDate;
            private String nickname;

            public String getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(String talentPostId) {
                this.talentPostId = talentPostId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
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
