package com.example.jcfactory.model;

import java.util.List;

/**
 * The answer of common/uploadFiles: the addresses of the uploaded pictures.
 */
public class SelectPictureModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
