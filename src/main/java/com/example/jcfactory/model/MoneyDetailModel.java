/*
 * Holds one wallet transaction reply: code and msg at the top, and a DataBean with the direction
 * flag, the amount and the balance figure in cents, and the order, post and note texts. Every
 * field has a getter and a setter and nothing is computed here, so readers convert the cents and
 * interpret flag themselves.
 */
package com.example.jcfactory.model;

/**
 * Reply of companyUser/getMoneyDetail: one wallet transaction. Amounts are in cents.
 */
public class MoneyDetailModel {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "0" income, "1" money going out.
         */
        private String flag;
        /**
         * operateMoney and afterMoney are int cents, so 2500 is 25.00. An int holds up to
         * 2147483647 cents, about 21.47 million.
         */
        private int operateMoney;
        /**
         * afterMoney is stored as sent; nothing here checks it against operateMoney.
         */
        private int afterMoney;
        private String companyName;
        private String postName;
        private String payTime;
        private String note;
        /**
         * orderId and localOrderId are two separate texts; neither is derived from the other here.
         */
        private String orderId;
        private String localOrderId;
        /**
         * failNote is plain text and is null when the reply omits it.
         */
        private String failNote;

        /**
         * Compare with "0" or "1" as strings, with the literal first, so a null flag matches
         * neither instead of throwing.
         */
        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public int getOperateMoney() {
            return operateMoney;
        }

        public void setOperateMoney(int operateMoney) {
            this.operateMoney = operateMoney;
        }

        public int getAfterMoney() {
            return afterMoney;
        }

        public void setAfterMoney(int afterMoney) {
            this.afterMoney = afterMoney;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getLocalOrderId() {
            return localOrderId;
        }

        public void setLocalOrderId(String localOrderId) {
            this.localOrderId = localOrderId;
        }

        public String getFailNote() {
            return failNote;
        }

        public void setFailNote(String failNote) {
            this.failNote = failNote;
        }
    }
}
