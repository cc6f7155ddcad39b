/*
 * Holds the login or registration answer: data carries the user and company ids, a token, and the
 * JMessage id, password and company account, all read through getters only.
 */
package com.example.jcfactory.model;

/**
 * The account answered by login and by registration.
 */
public class RegisterPasswordModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String token;
        private int companyId;
        private String jMessageId;
        private String jMessagePassword;
        private String companyAccount;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public int getCompanyId() {
            return companyId;
        }

        /**
         * The getter has a capital J after get, while the field starts with a lower-case j.
         */
        public String getJMessageId() {
            return jMessageId;
        }

        public String getJMessagePassword() {
            return jMessagePassword;
        }

        public String getCompanyAccount() {
            return companyAccount;
        }
    }
}
