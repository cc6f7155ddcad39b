package com.example.jcfactory.model;

import java.util.List;

/**
 * Found posts (dict/getSearchPosts). dictName has the form "category--post"; id is the dictionary
 * post id.
 */
public class PostSearchModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String dictName;

            public int getId() {
                return id;
            }

            public String getDictName() {
                return dictName;
            }
        }
    }
}
