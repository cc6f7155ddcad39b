package com.example.jcfactory.model;

import java.util.List;

/**
 * post/getDayList: the days ("yyyy-MM-dd") on which one worker punched.
 */
public class RecordDateModel {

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
