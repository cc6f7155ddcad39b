package com.example.jcfactory.model;

import java.util.List;

/**
 * Reply of companyUser/incomeMonth: the months the statement can be filtered by.
 */
public class IncomeDateModel {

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
         * Each entry is sent back unchanged as the "month" of companyUser/getMoneyListNew.
         */
        private List<String> monthList;

        public List<String> getMonthList() {
            return monthList;
        }

        public void setMonthList(List<String> monthList) {
            this.monthList = monthList;
        }
    }
}
