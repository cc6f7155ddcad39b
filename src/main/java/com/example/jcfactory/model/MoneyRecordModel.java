/*
 * Holds one page of the wallet statement on three levels. The top level has code, msg and
 * allPages; DataBeanX has the month's in and out totals; DataBeanX.data has the rows. Both levels
 * have a field and a getter named data, so getData().getData() is the row list. Paging uses
 * allPages from the top level, not anything inside DataBeanX.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Reply of companyUser/getMoneyListNew: one page of the wallet statement. allPages sits beside
 * data at the top level; data holds the rows and the month's totals. Amounts are in cents.
 */
public class MoneyRecordModel {

    private String code;
    private String msg;
    /**
     * allPages counts pages, not rows. A reply without it leaves 0.
     */
    private int allPages;
    private DataBeanX data;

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

    public int getAllPages() {
        return allPages;
    }

    public void setAllPages(int allPages) {
        this.allPages = allPages;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * inMoney and outMoney are separate int totals in cents, so inMoney 150000 shows as
         * 1500.00. The net is their difference: 150000 - 40000 = 110000, which is 1100.00.
         */
        private int inMoney;
        private int outMoney;
        /**
         * Holds the rows of this page only; it is null when the reply omits it.
         */
        private List<DataBean> data;

        public int getInMoney() {
            return inMoney;
        }

        public void setInMoney(int inMoney) {
            this.inMoney = inMoney;
        }

        public int getOutMoney() {
            return outMoney;
        }

        public void setOutMoney(int outMoney) {
            this.outMoney = outMoney;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private int id;
            private String note;
            private String applicationTime;
            /**
             * nowStatus is text, kept as received; nothing here maps it to other values.
             */
            private String nowStatus;
            /**
             * "1" money going out, "0" coming in.
             */
            private String flag;
            /**
             * flag gives the row's direction. An operateMoney of 500 is 5.00 going out with flag
             * "1" and 5.00 coming in with "0".
             */
            private int operateMoney;
            private int afterMoney;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public String getApplicationTime() {
                return applicationTime;
            }

            public void setApplicationTime(String applicationTime) {
                this.applicationTime = applicationTime;
            }

            public String getNowStatus() {
                return nowStatus;
            }

            public void setNowStatus(String nowStatus) {
                this.nowStatus = nowStatus;
            }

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
        }
    }
}
