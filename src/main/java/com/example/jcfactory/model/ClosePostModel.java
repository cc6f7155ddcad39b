/*
 * Wraps data.posts, a list of PostsBean pairs, each a numeric postId with a postName. With no
 * setters, fields are filled only reflectively, so the list is null if absent and a missing postId
 * reads 0.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * The company's part-time posts not yet ended (post/getPostListByCompanId), kept in MyApplication.closePostModel.
 */
public class ClosePostModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PostsBean> posts;

        public List<PostsBean> getPosts() {
            return posts;
        }

        public static class PostsBean {

            private int postId;
            private String postName;

            public int getPostId() {
                return postId;
            }

            public String getPostName() {
                return postName;
            }
        }
    }
}
