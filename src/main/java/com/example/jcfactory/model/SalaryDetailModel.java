/*
 * Mirrors a response of code plus data, where data wraps a single salaries object of three strings
 * rather than a list. Reading a value takes getData().getSalaries() and then a getter, and each
 * step can return null if the value was never set. Nothing is parsed or checked.
 */
package com.example.jcfactory.model;

public class SalaryDetailModel {

    private String code;
    private DataBean data;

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

    public static class DataBean {

        private SalariesBean salaries;

        public SalariesBean getSalaries() {
            return salaries;
        }

        public void setSalaries(SalariesBean salaries) {
            this.salaries = salaries;
        }

        public static class SalariesBean {

            /**
             * Year, month and path are kept as raw text, so any date arithmetic must parse them
             * first.
             */
            private String salaryYear;
            private String yearMonth;
            private String salaryPath;

            public String getSalaryPath() {
                return salaryPath;
            }

            public void setSalaryPath(String salaryPath) {
                this.salaryPath = salaryPath;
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
