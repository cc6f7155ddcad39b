package com.example.jcfactory.model;

import java.util.List;

/**
 * post/getSettleDayList.
 */
public class CloseDateModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Days ("yyyy-MM-dd") with records to settle (settleType "0") or settled ("1").
     */
    public static class DataBean {

        private List<String> day;

        public List<String> getDay() {
            return day;
        }
    }
}
