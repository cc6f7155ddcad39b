/*
 * Mirrors the reply's nesting: code and msg at the top, then data, then aboutUs holding the
 * section's texts. The fields have only getters and setters with no logic, so values stay as
 * received, and a field stays null where the reply leaves its key out.
 */
package com.example.jcfactory.model;

/**
 * Reply of dict/cooperation: the "about us" section shown by AboutAppActivity.
 */
public class AboutAppModel {

    private String code;
    private String msg;
    /**
     * Null when the reply carries no data object, so check it before calling
     * getData().getAboutUs().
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

    /**
     * Holds only aboutUs; its name and nesting must match the reply's keys for the section to be
     * filled.
     */
    public static class DataBean {

        private AboutUsBean aboutUs;

        public AboutUsBean getAboutUs() {
            return aboutUs;
        }

        public void setAboutUs(AboutUsBean aboutUs) {
            this.aboutUs = aboutUs;
        }

        /**
         * Plain strings; nothing here checks or formats them.
         */
        public static class AboutUsBean {

            /**
             * contentDetail is the body text, note the heading; phone and webUrl are what the
             * screen's taps act on.
             */
            private String contentDetail;
            private String phone;
            private String webUrl;
            private String note;

            public String getContentDetail() {
                return contentDetail;
            }

            public void setContentDetail(String contentDetail) {
                this.contentDetail = contentDetail;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }

            public String getNote() {
                return note;
            }

            public void setNote(String note) {
                this.note = note;
            }
        }
    }
}
