package com.example.jcfactory.model;

import java.util.List;

/**
 * Hot posts (post/getHotPost). postType holds the dictionary post id as text; the local search
 * builds beans of its own the same way.
 */
public class HotPostModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HotPostsBean> hotPosts;

        public List<HotPostsBean> getHotPosts() {
            return hotPosts;
        }

        public static class HotPostsBean {

            private String dictName;
            private String postType;
            private boolean select;

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public String getPostType() {
                return postType;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public boolean isSelect() {
                return select;
            }
        }
    }
}
