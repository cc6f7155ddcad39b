/*
 * Describes one attendance rule read from the reply. Data holds a RuleBean with name, pay, wage
 * type, on and off times, punch range, photo settings, rest time and the list of punch places.
 * AdddressBean is the only type here with setters, so it is the only one callers can build and
 * fill themselves. Every other level is read-only and is filled only by reflection from the reply.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * post/getAttendanceRule: one attendance rule with its punch places. AdddressBean (spelt so by its
 * callers) is also sent back on save as the "list" of places, by these field names.
 */
public class CheckingRuleModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private RuleBean rule;

        public RuleBean getRule() {
            return rule;
        }

        public static class RuleBean {

            private String attendanceName;
            private String partTimeMoney;
            private String wageType;
            private String attendanceOnTime;
            private String attendanceOffTime;
            /**
             * Integer punch range, which reads 0 when the reply omits it.
             */
            private int scope;
            /**
             * Kept as text rather than a boolean, exactly as the reply gives it.
             */
            private String takePhoto;
            private String photoNote;
            private String restTime;
            /**
             * Null when the rule has no places in the reply, so callers must check before
             * iterating.
             */
            private List<AdddressBean> addresses;

            public String getAttendanceName() {
                return attendanceName;
            }

            public String getPartTimeMoney() {
                return partTimeMoney;
            }

            public String getWageType() {
                return wageType;
            }

            public String getAttendanceOnTime() {
                return attendanceOnTime;
            }

            public String getAttendanceOffTime() {
                return attendanceOffTime;
            }

            public int getScope() {
                return scope;
            }

            public String getTakePhoto() {
                return takePhoto;
            }

            public String getPhotoNote() {
                return photoNote;
            }

            public String getRestTime() {
                return restTime;
            }

            public List<AdddressBean> getAddresses() {
                return addresses;
            }

            public static class AdddressBean {

                private String address;
                /**
                 * Latitude and longitude are held as text, so any numeric use needs a parse, and
                 * that parse fails on null or non-numeric values.
                 */
                private String lat;
                private String lng;

                public String getAddress() {
                    return address;
                }

                /**
                 * The setters store their argument as given, with no trimming or null check, and
                 * that value is what gets written back for the place.
                 */
                public void setAddress(String address) {
                    this.address = address;
                }

                public String getLat() {
                    return lat;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public String getLng() {
                    return lng;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }
            }
        }
    }
}
