/*
 * Mirrors the company home reply: a code and a msg beside data, whose CompanyBean holds the
 * address, logo, short name, industry and staff-size pairs, coordinates, synopsis and a list of
 * PhotosBean paths. Unlike the other reply models here, every level has setters, so an instance
 * can be built or edited in code as well as filled from the reply. The setters store exactly what
 * they receive: lists are kept by reference and nothing checks for null.
 */
package com.example.jcfactory.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of company/getCompanyByCompanyId: the company home page. Only PhotosBean is Serializable,
 * because the photo list travels to CompanyPhotoActivity in an Intent.
 */
public class CompanyHomeModel {

    /**
     * code is text, so any success check has to compare strings, not numbers.
     */
    private String code;
    private String msg;
    /**
     * Null if the reply carries no data object.
     */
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

        /**
         * Null if the reply lacks the company object.
         */
        private CompanyBean company;

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public static class CompanyBean {

            private String companyAddress;
            private String logoImagePath;
            private String companyShortName;
            /**
             * industryType and staffNumber are dictionary names; the *Id fields their ids.
             */
            private String industryType;
            /**
             * When keys are absent, the ids read 0 while the names stay null, so a name and its id
             * can disagree if the reply sends only one of them.
             */
            private int industryTypeId;
            private String staffNumber;
            private int staffNumberId;
            /**
             * Coordinates are text, so any map use needs a parse, and that parse fails on null or
             * non-numeric values.
             */
            private String lat;
            private String lng;
            private String synopsis;
            /**
             * Null if the company has no photos key.
             */
            private List<PhotosBean> photos;

            public String getCompanyAddress() {
                return companyAddress;
            }

            public void setCompanyAddress(String companyAddress) {
                this.companyAddress = companyAddress;
            }

            public String getLogoImagePath() {
                return logoImagePath;
            }

            public void setLogoImagePath(String logoImagePath) {
                this.logoImagePath = logoImagePath;
            }

            public String getCompanyShortName() {
                return companyShortName;
            }

            public void setCompanyShortName(String companyShortName) {
                this.companyShortName = companyShortName;
            }

            public String getIndustryType() {
                return industryType;
            }

            public void setIndustryType(String industryType) {
                this.industryType = industryType;
            }

            public int getIndustryTypeId() {
                return industryTypeId;
            }

            public void setIndustryTypeId(int industryTypeId) {
                this.industryTypeId = industryTypeId;
            }

            public String getStaffNumber() {
                return staffNumber;
            }

            public void setStaffNumber(String staffNumber) {
                this.staffNumber = staffNumber;
            }

            public int getStaffNumberId() {
                return staffNumberId;
            }

            public void setStaffNumberId(int staffNumberId) {
                this.staffNumberId = staffNumberId;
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

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public List<PhotosBean> getPhotos() {
                return photos;
            }

            /**
             * Stores the given list itself, so later changes to that list show through getPhotos.
             */
            public void setPhotos(List<PhotosBean> photos) {
                this.photos = photos;
            }

            /**
             * Its only field is a String, which is itself Serializable, so a PhotosBean needs
             * nothing more to be serialized. CompanyBean and DataBean do not implement
             * Serializable, so they cannot be put in an Intent the same way.
             */
            public static class PhotosBean implements Serializable {

                private String photoPath;

                public String getPhotoPath() {
                    return photoPath;
                }

                public void setPhotoPath(String photoPath) {
                    this.photoPath = photoPath;
                }
            }
        }
    }
}
