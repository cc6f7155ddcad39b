/*
 * Holds one worker's punch records for a month as a read-only tree. The top object carries the
 * reward flag and a DataBean, and DataBean wraps the list of RecordsBean entries. Each entry pairs
 * an on-work punch with an off-work punch, each with its time, address and photo. Nothing in the
 * class assigns a field and there are no setters, so values come only from reflective filling of
 * the reply, and absent ones stay null or 0.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * post/recordList: one worker's punch records of a month (onWorkDate "yyyy-MM-dd", abnormal 0/1);
 * flag 1 when the month's reward is already granted.
 */
public class CardRecordModel {

    /**
     * If the reply has no flag key, this stays 0, which reads as not yet granted.
     */
    private int flag;
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no records array, so callers that iterate it must check first.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String onWorkDate;
            /**
             * Defaults to 0, the normal value, when the reply omits it.
             */
            private int abnormal;
            private String companyName;
            private String onWorkTime;
            private String onAddress;
            private String onWorkPhoto;
            private String offWorkTime;
            private String offAddress;
            private String offWorkPhoto;

            public String getOnWorkDate() {
                return onWorkDate;
            }

            public int getAbnormal() {
                return abnormal;
            }

            public String getCompanyName() {
                return companyName;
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

            public String getOffWorkTime() {
                return offWorkTime;
            }

            public String getOffAddress() {
                return offAddress;
            }

            public String getOffWorkPhoto() {
                return offWorkPhoto;
            }
        }
    }
}
