package com.example.jcfactory.model;

import java.util.List;

/**
 * post/getSettleDayList for a rule: the days ("yyyy-MM-dd") with punch records.
 */
public class CheckingDateModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> day;

        public List<String> getDay() {
            return day;
        }
    }
}
