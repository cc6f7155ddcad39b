/*
 * Carries one post's attendance rules as a list of ListBean rows under data. Each row names a rule
 * with its pay, wage type and on and off times. No field has a setter, so all are filled only
 * reflectively from the reply, and missing values stay null or 0.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * post/getAttendanceRuleList: the attendance rules of one post.
 */
public class CheckingListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply omits the list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The rule id arrives as text, unlike the numeric postId beside it.
             */
            private String id;
            private int postId;
            private String attendanceName;
            /**
             * Pay, wage type and times are kept as the reply's text and are not parsed here.
             */
            private String partTimeMoney;
            private String wageType;
            private String attendanceOnTime;
            private String attendanceOffTime;

            public String getId() {
                return id;
            }

            public int getPostId() {
                return postId;
            }

            public String getAttendanceName() {
                return attendanceName;
            }

            public String getPartTimeMoney() {
                return partTimeMoney;
            }

            public String getWageType() {
                return wageType;
            }

            public String getAttendanceOnTime() {
                return attendanceOnTime;
            }

            public String getAttendanceOffTime() {
                return attendanceOffTime;
            }
        }
    }
}
