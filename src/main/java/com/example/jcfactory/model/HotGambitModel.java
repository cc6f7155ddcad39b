/*
 * Reads the topic list reply: headCount from the top level, and one DataBean for each topic with
 * its id, name, active count and picture path. All fields are read-only.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * The topic list. headCount sits beside data, at the top level of the reply.
 */
public class HotGambitModel {
    private int headCount;
    private List<DataBean> data;

    public int getHeadCount() {
        return headCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * topicId reads 0 when a topic arrives without one.
         */
        private int topicId;
        private String topic;
        private int activeCount;
        private String topicPicturePath;

        public int getTopicId() {
            return topicId;
        }

        public String getTopic() {
            return topic;
        }

        public int getActiveCount() {
            return activeCount;
        }

        public String getTopicPicturePath() {
            return topicPicturePath;
        }
    }
}
