/*
 * Holds a worker's salary slips: data wraps a list of SalaryBean, each an int id with a year and a
 * year-month as text.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * One worker's salary slips for a post (post/getSalaryListByUserId).
 */
public class SalaryInvoicesModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<SalaryBean> salary;

        public List<SalaryBean> getSalary() {
            return salary;
        }

        public static class SalaryBean {

            /**
             * An int, while the two time fields are text and are not parsed here.
             */
            private int id;
            private String salaryYear;
            private String yearMonth;

            public int getId() {
                return id;
            }

            public String getSalaryYear() {
                return salaryYear;
            }

            public String getYearMonth() {
                return yearMonth;
            }
        }
    }
}
