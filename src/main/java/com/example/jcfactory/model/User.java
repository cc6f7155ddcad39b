package com.example.jcfactory.model;

/**
 * The circle profile. circleUserInfo sits at the top level of the reply, not under data.
 */
public class User {
    private CircleUserInfoBean circleUserInfo;

    public CircleUserInfoBean getCircleUserInfo() {
        return circleUserInfo;
    }

    public static class CircleUserInfoBean {
        private String headImagePath;
        private String nickName;
        private String sex;
        private String companyAccount;

        public String getHeadImagePath() {
            return headImagePath;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getCompanyAccount() {
            return companyAccount;
        }
    }
}
