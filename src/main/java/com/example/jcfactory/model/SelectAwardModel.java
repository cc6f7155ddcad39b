package com.example.jcfactory.model;

import java.io.Serializable;
import java.util.List;

/**
 * Entry rewards of a post (post/getPostInRewardByPostId). The entries also travel between the
 * post editor and the reward screen as a Serializable extra, and are sent back as "inReward".
 */
public class SelectAwardModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<InRewardListBean> inRewardList;

        public List<InRewardListBean> getInRewardList() {
            return inRewardList;
        }

        /**
         * dictId is the id of the reward's dictionary entry (returnFree); money is in cents.
         */
        public static class InRewardListBean implements Serializable {

            private int dictId;
            private String dictName;
            private int money;

            public void setDictId(int dictId) {
                this.dictId = dictId;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
