/*
 * Wraps the mine-tab reply in code, msg and data, where data nests a single CompanyBean. Reading
 * any company value takes three steps: getData(), then getCompany(), then the field. Either of the
 * first two can be null if the reply lacks it. Every field has a setter, so held values such as
 * the balance can be changed without a new request.
 */
package com.example.jcfactory.model;

/**
 * Reply of companyUser/myInfo: the company header of the mine tab.
 */
public class MineModel {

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

        private CompanyBean company;

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public static class CompanyBean {

            private String logoImagePath;
            private String companyName;
            private String city;
            private String staffNumber;
            /**
             * staffNumber and industryType arrive as text; nothing here converts them to numbers.
             */
            private String industryType;
            /**
             * Wallet balance in cents.
             */
            private long money;
            /**
             * "1" once the business licence is verified.
             */
            private String isPublish;
            /**
             * "1" member, "0" not.
             */
            private String member;
            /**
             * companyAccount is text, kept as received.
             */
            private String companyAccount;

            public String getLogoImagePath() {
                return logoImagePath;
            }

            public void setLogoImagePath(String logoImagePath) {
                this.logoImagePath = logoImagePath;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getStaffNumber() {
                return staffNumber;
            }

            public void setStaffNumber(String staffNumber) {
                this.staffNumber = staffNumber;
            }

            public String getIndustryType() {
                return industryType;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            /**
             * Returns cents. A balance of 123456 shows as 1234.56 after dividing by 100. A reply
             * without money leaves 0, which looks the same as an empty wallet.
             */
            public long getMoney() {
                return money;
            }

            public void setMoney(long money) {
                this.money = money;
            }

            /**
             * Compare with "1".equals(getIsPublish()), which also gives false, not an exception,
             * when the field is null.
             */
            public String getIsPublish() {
                return isPublish;
            }

            public void setIsPublish(String isPublish) {
                this.isPublish = isPublish;
            }

            /**
             * Like isPublish, this is text. "1".equals(getMember()) is false for "0" and for null
             * alike.
             */
            public String getMember() {
                return member;
            }

            public void setMember(String member) {
                this.member = member;
            }

            public String getCompanyAccount() {
                return companyAccount;
            }

            public void setCompanyAccount(String companyAccount) {
                this.companyAccount = companyAccount;
            }
        }
    }
}
