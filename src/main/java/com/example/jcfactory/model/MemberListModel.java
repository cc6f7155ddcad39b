/*
 * Wraps the membership reply in code, msg and a DataBean, with a setter on every field, so the
 * object can be filled or adjusted by hand as well as from the reply. DataBean holds the company's
 * logo and name, the membership state and end date, two prices in cents, and a list of advice
 * entries.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Reply of member/memberInfo: the company's membership and the price of a year. Amounts are in
 * cents.
 */
public class MemberListModel {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String logo;
        private String companyName;
        /**
         * "1" member, "0" not.
         */
        private String member;
        /**
         * memberEndDate is kept as text exactly as received; nothing here parses it.
         */
        private String memberEndDate;
        /**
         * Prices are long cents. memberMoney 9900 shows as 99.00 after dividing by 100, and a
         * missing price reads 0.
         */
        private long memberMoney;
        /**
         * originalMoney is the second price, in the same cents unit as memberMoney. So 19900 and
         * 9900 differ by 100.00.
         */
        private long originalMoney;
        /**
         * advice is null when omitted. setAdvice stores the given list itself, so later changes to
         * that list show here too.
         */
        private List<AdviceBean> advice;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getMember() {
            return member;
        }

        public void setMember(String member) {
            this.member = member;
        }

        public String getMemberEndDate() {
            return memberEndDate;
        }

        public void setMemberEndDate(String memberEndDate) {
            this.memberEndDate = memberEndDate;
        }

        public long getMemberMoney() {
            return memberMoney;
        }

        public void setMemberMoney(long memberMoney) {
            this.memberMoney = memberMoney;
        }

        public long getOriginalMoney() {
            return originalMoney;
        }

        public void setOriginalMoney(long originalMoney) {
            this.originalMoney = originalMoney;
        }

        public List<AdviceBean> getAdvice() {
            return advice;
        }

        public void setAdvice(List<AdviceBean> advice) {
            this.advice = advice;
        }

        /**
         * One member's word about the membership: picture and text.
         */
        public static class AdviceBean {

            private String photo;
            private String content;

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
