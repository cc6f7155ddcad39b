package com.example.jcfactory.model;

import java.util.List;

/**
 * Recruiting effect (post/postData). For the asked post: views (seeNum), applications (sendNum),
 * hires (haveNum) and the views per day of the last 7 and 30 days. posts lists all the company's
 * posts; selectedIndex is the asked post's place in it.
 */
public class InviteEffectModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<PostsBean> posts;
        private int selectedIndex;
        private int seeNum;
        private int sendNum;
        private int haveNum;
        private List<SeeList7Bean> seeList7;
        private List<SeeList30Bean> seeList30;

        public List<PostsBean> getPosts() {
            return posts;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public int getSeeNum() {
            return seeNum;
        }

        public int getSendNum() {
            return sendNum;
        }

        public int getHaveNum() {
            return haveNum;
        }

        public List<SeeList7Bean> getSeeList7() {
            return seeList7;
        }

        public List<SeeList30Bean> getSeeList30() {
            return seeList30;
        }

        public static class PostsBean {

            private String postId;
            private String postName;

            public String getPostId() {
                return postId;
            }

            public String getPostName() {
                return postName;
            }
        }

        /**
         * One day: date2 is the day's label ("MM-dd"), num its views.
         */
        public static class SeeList7Bean {

            private String date2;
            private int num;

            public String getDate2() {
                return date2;
            }

            public int getNum() {
                return num;
            }
        }

        public static class SeeList30Bean {

            private String date2;
            private int num;

            public String getDate2() {
                return date2;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
