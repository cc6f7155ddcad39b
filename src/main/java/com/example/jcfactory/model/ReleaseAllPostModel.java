package com.example.jcfactory.model;

import java.util.List;

/**
 * The company's full-time posts for a picker (postManage/getPostsByCompanyId): id and name (text).
 */
public class ReleaseAllPostModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }
}
