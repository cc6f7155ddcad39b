/*
 * Holds one day's attendance record: data has a msg and an AttendanceBean with the worker's
 * identity. The bean then has a time, address, photo and flag for the on-duty punch, and a
 * matching set for the off-duty punch. Every field is text and read-only.
 */
package com.example.jcfactory.model;

/**
 * post/attendanceInfo: one worker's punches of one day; onFlag/offFlag "1" marks that punch abnormal.
 */
public class RecordDetailModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A text message carried inside data; this class has no top-level code or msg.
         */
        private String msg;
        private AttendanceBean attendance;

        public String getMsg() {
            return msg;
        }

        public AttendanceBean getAttendance() {
            return attendance;
        }

        public static class AttendanceBean {

            private String dakaId;
            private String headImagePath;
            private String realName;
            private String nickname;
            private String account;
            private String onWorkTime;
            private String onAddress;
            private String onWorkPhoto;
            /**
             * Compare with equals("1"); any other value, including null, is not the abnormal mark.
             */
            private String onFlag;
            /**
             * The off-duty fields mirror the on-duty four one for one, so code for one punch can
             * be reused for the other by swapping getters.
             */
            private String offWorkTime;
            private String offAddress;
            private String offWorkPhoto;
            private String offFlag;

            public String getDakaId() {
                return dakaId;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public String getRealName() {
                return realName;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAccount() {
                return account;
            }

            public String getOnWorkTime() {
                return onWorkTime;
            }

            public String getOnAddress() {
                return onAddress;
            }

            public String getOnWorkPhoto() {
                return onWorkPhoto;
            }

            public String getOnFlag() {
                return onFlag;
            }

            public String getOffWorkTime() {
                return offWorkTime;
            }

            public String getOffAddress() {
                return offAddress;
            }

            public String getOffWorkPhoto() {
                return offWorkPhoto;
            }

            public String getOffFlag() {
                return offFlag;
            }
        }
    }
}
