package com.example.jcfactory.model;

/**
 * post/getRuleQRCode: str is the Base64 text of the rule's code picture.
 */
public class CheckCodeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String str;

        public String getStr() {
            return str;
        }
    }
}
