/*
 * Mirrors a response of code plus data, where data wraps one post object holding a job posting's
 * full detail: company, pay, location, contact, requirements, counters and lists. Callers reach
 * the fields through getData().getPost(), and each level is null if it was never set. The post
 * class mixes field declarations among its accessors, which Java allows, and order has no effect
 * because no initializer reads another field. Every accessor reads or writes one field. The only
 * non-default starting value is postMoney, which begins as an empty string.
 */
package com.example.jcfactory.model;

import java.util.List;

public class PostDetailModel {

    /**
     * Code is text, so success checks must compare with equals. Unlike the other envelopes, this
     * one has no message field.
     */
    private String code;
    private DataBean data;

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



    /**
     * Holds a single post rather than a list, so one response describes one posting.
     */
    public static class DataBean {

        private PostBean post;

        public PostBean getPost() {
            return post;
        }

        public void setPost(PostBean post) {
            this.post = post;
        }

        /**
         * Because it is static nested, a post can be built and passed around without any DataBean.
         * The class is not Serializable, so it cannot go through Java object serialization.
         */
        public static class PostBean {

            private String city;
            /**
             * The int-typed ids and counters, such as companyId, id and postNumber, read as 0 when
             * never set, so 0 cannot be told from a missing value.
             */
            private int companyId;
            private String companyName;
            private String companyShortName;
            private int id;
            private String postName;
            /**
             * Starts as an empty string, so getPostMoney() returns "" rather than null on a fresh
             * object. setPostMoney(null) still stores null, so callers cannot rely on the value
             * being non-null.
             */
            private String postMoney = "";
            private String postContent;
            /**
             * Coordinates are held as strings. Turning them into numbers needs parsing and a
             * fallback for null or malformed text.
             */
            private String lat;
            private String lng;
            private String postPhone;
            /**
             * postNumber, postHaveNumber, staffNumber and sendNumber are independent ints. The
             * class keeps no relation between them, such as one never exceeding another.
             */
            private int postNumber;
            private String postType;
            private String wageType;
            private String type;
            /**
             * The accessors are getJMessageId/setJMessageId. Under the JavaBean decapitalize rule,
             * a name whose first two letters are capitals keeps its case, so the property name
             * stays JMessageId.
             */
            private String JMessageId;
            private String healthCertificate;
            private String linkman;
            private String height;
            private String skillType;
            private String addTime;
            /**
             * The underscore carries into getWeight_score/setWeight_score, so the bean property is
             * weight_score.
             */
            private int weight_score;
            /**
             * postCity is separate from the city field above. Each has its own accessors, and
             * setting one leaves the other untouched.
             */
            private String postCity;
            private String postAddress;
            /**
             * Sex, work-year, education and flag values are free text here, and the class maps
             * none of them to codes. workYearId and educationId hold separate id values.
             */
            private String postSex;
            private String workYear;
            private String postFlag;
            private String welfareContent;
            private String eduBackground;
            private String logoImagePath;
            /**
             * listed, inReward and isInReward are ints, not booleans. The class attaches no
             * meaning to any value, so callers decide what 0 or other numbers mean.
             */
            private int listed;
            private String myInviteId;
            private int postHaveNumber;
            private int staffNumber;
            private int inRewardNum;
            private int linkmanId;
            /**
             * redPacket and timeType are strings, and nothing here ties them to the int reward
             * fields.
             */
            private String redPacket;
            private int inReward;
            private String timeType;
            private int isInReward;
            /**
             * postAge pairs by name with postEndAge, declared further down. No check keeps one at
             * or below the other.
             */
            private int postAge;
            private int scope;
            private int sendNumber;
            /**
             * roomBoardContent, welfareContent, postContent and other hold free text of any
             * length, with no trimming or defaulting.
             */
            private String roomBoardContent;
            private String dailyDate;
            private String dailyTime;

            private String other;
            /**
             * educationId is a String while workYearId, monthSalaryId and endSalaryId below are
             * ints, so code that treats these ids alike must convert between the two types.
             */
            private String educationId;
            /**
             * welfares and idList are stored and returned as the same list reference, so a caller
             * who changes the returned list changes this post's data. A null means never set,
             * which is different from empty.
             */
            private List<String> welfares;

            /**
             * dailyDate1, dailyDate2 and longTime are separate from dailyDate and dailyTime, so
             * setting one does not update the others.
             */
            private String dailyDate1;
            private String dailyDate2;
            private String longTime;

            public String getLongTime() {
                return longTime;
            }

            public void setLongTime(String longTime) {
                this.longTime = longTime;
            }

            public String getDailyDate1() {
                return dailyDate1;
            }

            public void setDailyDate1(String dailyDate1) {
                this.dailyDate1 = dailyDate1;
            }

            public String getDailyDate2() {
                return dailyDate2;
            }

            public void setDailyDate2(String dailyDate2) {
                this.dailyDate2 = dailyDate2;
            }
            /**
             * Declared between methods. Java fields are class members wherever they appear, so
             * this placement changes nothing about initialization or access.
             */
            private int postEndAge;
            private List<String> idList ;


            public int getPostEndAge() {
                return postEndAge;
            }

            public void setPostEndAge(int postEndAge) {
                this.postEndAge = postEndAge;
            }

            public List<String> getIdList() {
                return idList;
            }

            public void setIdList(List<String> idList) {
                this.idList = idList;
            }

            /**
             * Three more int ids declared mid-class. Like the other ints, they default to 0 when
             * no setter has run.
             */
            private int workYearId;
            private int monthSalaryId;
            private int endSalaryId;

            public int getWorkYearId() {
                return workYearId;
            }

            public void setWorkYearId(int workYearId) {
                this.workYearId = workYearId;
            }

            public String getMyInviteId() {
                return myInviteId;
            }

            public void setMyInviteId(String myInviteId) {
                this.myInviteId = myInviteId;
            }

            public String getEducationId() {
                return educationId;
            }

            public void setEducationId(String educationId) {
                this.educationId = educationId;
            }

            public int getMonthSalaryId() {
                return monthSalaryId;
            }

            public void setMonthSalaryId(int monthSalaryId) {
                this.monthSalaryId = monthSalaryId;
            }

            public int getEndSalaryId() {
                return endSalaryId;
            }

            public void setEndSalaryId(int endSalaryId) {
                this.endSalaryId = endSalaryId;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getDailyDate() {
                return dailyDate;
            }

            public void setDailyDate(String dailyDate) {
                this.dailyDate = dailyDate;
            }

            public String getDailyTime() {
                return dailyTime;
            }

            public void setDailyTime(String dailyTime) {
                this.dailyTime = dailyTime;
            }

            public String getHealthCertificate() {
                return healthCertificate;
            }

            public void setHealthCertificate(String healthCertificate) {
                this.healthCertificate = healthCertificate;
            }

            public String getLinkman() {
                return linkman;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public String getPostPhone() {
                return postPhone;
            }

            public void setPostPhone(String postPhone) {
                this.postPhone = postPhone;
            }

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public String getEduBackground() {
                return eduBackground;
            }

            public void setEduBackground(String eduBackground) {
                this.eduBackground = eduBackground;
            }

            public String getSkillType() {
                return skillType;
            }

            public void setSkillType(String skillType) {
                this.skillType = skillType;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getPostAddress() {
                return postAddress;
            }

            public void setPostAddress(String postAddress) {
                this.postAddress = postAddress;
            }

            public String getPostSex() {
                return postSex;
            }

            public void setPostSex(String postSex) {
                this.postSex = postSex;
            }

            public int getInReward() {
                return inReward;
            }

            public void setInReward(int inReward) {
                this.inReward = inReward;
            }

            public String getTimeType() {
                return timeType;
            }

            public void setTimeType(String timeType) {
                this.timeType = timeType;
            }

            public int getIsInReward() {
                return isInReward;
            }

            public void setIsInReward(int isInReward) {
                this.isInReward = isInReward;
            }

            public int getPostNumber() {
                return postNumber;
            }

            public void setPostNumber(int postNumber) {
                this.postNumber = postNumber;
            }

            public String getCompanyShortName() {
                return companyShortName;
            }

            public void setCompanyShortName(String companyShortName) {
                this.companyShortName = companyShortName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns the field whose name starts with a capital J. Renaming the field or its
             * accessors changes the property name that bean tools derive.
             */
            public String getJMessageId() {
                return JMessageId;
            }

            public void setJMessageId(String JMessageId) {
                this.JMessageId = JMessageId;
            }

            public int getPostAge() {
                return postAge;
            }

            public void setPostAge(int postAge) {
                this.postAge = postAge;
            }

            public int getScope() {
                return scope;
            }

            public void setScope(int scope) {
                this.scope = scope;
            }

            public String getPostName() {
                return postName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public int getSendNumber() {
                return sendNumber;
            }

            public void setSendNumber(int sendNumber) {
                this.sendNumber = sendNumber;
            }

            public String getRoomBoardContent() {
                return roomBoardContent;
            }

            public void setRoomBoardContent(String roomBoardContent) {
                this.roomBoardContent = roomBoardContent;
            }

            /**
             * id is an int here while ChatPostModel keeps its id as a String, so comparing the two
             * ids needs conversion.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getWageType() {
                return wageType;
            }

            public void setWageType(String wageType) {
                this.wageType = wageType;
            }

            public String getPostMoney() {
                return postMoney;
            }

            public void setPostMoney(String postMoney) {
                this.postMoney = postMoney;
            }

            public String getWelfareContent() {
                return welfareContent;
            }

            public void setWelfareContent(String welfareContent) {
                this.welfareContent = welfareContent;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getPostType() {
                return postType;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public String getPostContent() {
                return postContent;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            public int getWeight_score() {
                return weight_score;
            }

            public void setWeight_score(int weight_score) {
                this.weight_score = weight_score;
            }

            /**
             * Like every counter here, returns the stored value as is. No arithmetic with
             * postNumber or staffNumber is done.
             */
            public int getPostHaveNumber() {
                return postHaveNumber;
            }

            public void setPostHaveNumber(int postHaveNumber) {
                this.postHaveNumber = postHaveNumber;
            }

            public int getStaffNumber() {
                return staffNumber;
            }

            public void setStaffNumber(int staffNumber) {
                this.staffNumber = staffNumber;
            }

            public int getInRewardNum() {
                return inRewardNum;
            }

            public void setInRewardNum(int inRewardNum) {
                this.inRewardNum = inRewardNum;
            }

            public int getLinkmanId() {
                return linkmanId;
            }

            public void setLinkmanId(int linkmanId) {
                this.linkmanId = linkmanId;
            }

            public String getRedPacket() {
                return redPacket;
            }

            public void setRedPacket(String redPacket) {
                this.redPacket = redPacket;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            /**
             * postFlag is a String here, as in ChatPostModel, so the two can be compared with
             * equals directly.
             */
            public String getPostFlag() {
                return postFlag;
            }

            public void setPostFlag(String postFlag) {
                this.postFlag = postFlag;
            }

            public String getLogoImagePath() {
                return logoImagePath;
            }

            public void setLogoImagePath(String logoImagePath) {
                this.logoImagePath = logoImagePath;
            }

            /**
             * Returns the raw int; the class defines no constants for its values.
             */
            public int getListed() {
                return listed;
            }

            public void setListed(int listed) {
                this.listed = listed;
            }

            public String getWorkYear() {
                return workYear;
            }

            public void setWorkYear(String workYear) {
                this.workYear = workYear;
            }

            public String getPostCity() {
                return postCity;
            }

            public void setPostCity(String postCity) {
                this.postCity = postCity;
            }

            public List<String> getWelfares() {
                return welfares;
            }

            public void setWelfares(List<String> welfares) {
                this.welfares = welfares;
            }
        }
    }
}
