package com.example.jcfactory.model;

/**
 * One entry reward application (inReward/getInRewardInfo).
 */
public class StaffDetailModel {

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

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        /**
         * birthday is a bare year ("1995"): the screen turns it into an age.
         */
        public static class InfoBean {

            private int returnFreeId;
            private String headImagePath;
            private String nickname;
            private String entryTime;
            private String sex;
            private String birthday;
            private String workYear;
            private String hopeWorkCity;
            private String returnType;
            private String phone;
            private String photo;

            public int getReturnFreeId() {
                return returnFreeId;
            }

            public void setReturnFreeId(int returnFreeId) {
                this.returnFreeId = returnFreeId;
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

            public String getEntryTime() {
                return entryTime;
            }

            public void setEntryTime(String entryTime) {
                this.entryTime = entryTime;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getWorkYear() {
                return workYear;
            }

            public void setWorkYear(String workYear) {
                this.workYear = workYear;
            }

            public String getHopeWorkCity() {
                return hopeWorkCity;
            }

            public void setHopeWorkCity(String hopeWorkCity) {
                this.hopeWorkCity = hopeWorkCity;
            }

            public String getReturnType() {
                return returnType;
            }

            public void setReturnType(String returnType) {
                this.returnType = returnType;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }
        }
    }
}
