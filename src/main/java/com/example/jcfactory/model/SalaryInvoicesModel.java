package com.example.jcfactory.model;

import java.util.List;

/**
 * One worker's salary slips for a post (post/getSalaryListByUserId).
 */
public class SalaryInvoicesModel {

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

    public static class DataBean {

        private List<SalaryBean> salary;

        public List<SalaryBean> getSalary() {
            return salary;
        }

        public void setSalary(List<SalaryBean> salary) {
            this.salary = salary;
        }

        public static class SalaryBean {

            private int id;
            private String salaryYear;
            private String yearMonth;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSalaryYear() {
                return salaryYear;
            }

            public void setSalaryYear(String salaryYear) {
                this.salaryYear = salaryYear;
            }

            public String getYearMonth() {
                return yearMonth;
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }
        }
    }
}
