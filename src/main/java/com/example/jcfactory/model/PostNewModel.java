package com.example.jcfactory.model;

import java.util.List;

/**
 * Post categories in two levels (dict/getPostsGrade). Only the children of the first entry of
 * posts are shown: each child is a category, and its children are the posts to pick.
 */
public class PostNewModel {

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

            private List<ChildrenBeanX> children;

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            /**
             * A category. select is set on the screen only, to highlight the tapped category.
             */
            public static class ChildrenBeanX {

                private String dictName;
                private boolean select;
                private List<ChildrenBean> children;

                public String getDictName() {
                    return dictName;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                /**
                 * A post; id is the dictionary post id.
                 */
                public static class ChildrenBean {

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
    }
}
