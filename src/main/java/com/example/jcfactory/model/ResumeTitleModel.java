package com.example.jcfactory.model;

import java.util.List;

/**
 * Status tabs of one post (jobSeekerManage/getJobSeekerCount): data is a list, one entry per tab.
 */
public class ResumeTitleModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String jobStatus;
        private int jobCount;

        public String getJobStatus() {
            return jobStatus;
        }

        public int getJobCount() {
            return jobCount;
        }
    }
}
