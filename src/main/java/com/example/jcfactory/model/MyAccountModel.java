/*
 * Plain holder of the wallet reply: a status code and message beside a nested DataBean of three
 * cent amounts. Every field has a getter and a setter and there is no logic, so total is kept as
 * given rather than summed here.
 */
package com.example.jcfactory.model;

/**
 * Reply of companyUser/getWallet. Amounts are in cents: total = money (available) + freezeMoney
 * (withdrawals not yet paid out).
 */
public class MyAccountModel {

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
         * Example: total 15000 with freezeMoney 2000 leaves money 13000, which is 130.00
         * available.
         */
        private long total;
        private long money;
        private long freezeMoney;

        public long getTotal() {
            return total;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public long getMoney() {
            return money;
        }

        public void setMoney(long money) {
            this.money = money;
        }

        public long getFreezeMoney() {
            return freezeMoney;
        }

        public void setFreezeMoney(long freezeMoney) {
            this.freezeMoney = freezeMoney;
        }
    }
}
