package com.example.jcfactory.model;

import java.util.List;

/**
 * Entry reward applications (inReward/inRewardList).
 */
public class ApplyAwardModel {

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private List<InRewardListBean> inRewardList;

        public List<InRewardListBean> getInRewardList() {
            return inRewardList;
        }

        public void setInRewardList(List<InRewardListBean> inRewardList) {
            this.inRewardList = inRewardList;
        }

        /**
         * finish: 0 not granted, 1 granted, 2 taken back; status "正常" while the worker is employed.
         */
        public static class InRewardListBean {

            private int id;
            private int postId;
            private String talentPostId;
            private String postName;
            private String createTime;
            private String headImagePath;
            private String nickname;
            private String sex;
            private String status;
            private int finish;
            private String dictName;
            private int dakaNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPostId() {
                return postId;
            }

            public void setPostId(int postId) {
                this.postId = postId;
            }

            public String getTalentPostId() {
                return talentPostId;
            }

            public void setTalentPostId(String talentPostId) {
                this.talentPostId = talentPostId;
            }

            public String getPostName() {
                return postName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getHeadImagePath() {
                return headImagePath;
            }

            public void setHeadImagePath(String headImagePath) {
                this.headImagePath = headImagePath;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getFinish() {
                return finish;
            }

            public void setFinish(int finish) {
                this.finish = finish;
            }

            public String getDictName() {
                return dictName;
            }

            public void setDictName(String dictName) {
                this.dictName = dictName;
            }

            public int getDakaNum() {
                return dakaNum;
            }

            public void setDakaNum(int dakaNum) {
                this.dakaNum = dakaNum;
            }
        }
    }
}
