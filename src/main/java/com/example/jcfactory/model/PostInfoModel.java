package com.example.jcfactory.model;

/**
 * Contact and place of the company's last post (post/getHistoryPostMsg), copied into a new post.
 * lat and lng are text.
 */
public class PostInfoModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String linkman;
        private String postPhone;
        private String postAddress;
        private String lat;
        private String lng;

        public String getLinkman() {
            return linkman;
        }

        public String getPostPhone() {
            return postPhone;
        }

        public String getPostAddress() {
            return postAddress;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
