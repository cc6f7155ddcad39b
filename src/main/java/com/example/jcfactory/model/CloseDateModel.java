package com.example.jcfactory.model;

import java.util.List;

/**
 * post/getSettleDayList.
 */
public class CloseDateModel {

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
     * Days ("yyyy-MM-dd") with records to settle (settleType "0") or settled ("1").
     */
    public static class DataBean {

        private List<String> day;

        public List<String> getDay() {
            return day;
        }

        public void setDay(List<String> day) {
            this.day = day;
        }
    }
}
