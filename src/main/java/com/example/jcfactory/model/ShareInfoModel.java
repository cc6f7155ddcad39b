/*
 * Mirrors a reply as code, msg and data, with data holding the four values a share needs: a web
 * address, a logo path, a title and a note. Every field has both a getter and a setter, so the
 * object can be built by hand as well as read.
 */
package com.example.jcfactory.model;

/**
 * Reply of sys/getShareInfo and post/getPostShareInfo: what sharePost hands to the share sheet.
 */
public class ShareInfoModel {

    /**
     * The code is kept as text, so any check on it compares strings, not numbers.
     */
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

        /**
         * webUrl is the address the share points to; logoPath is its picture.
         */
        private String webUrl;
        private String logoPath;
        private String title;
        private String note;

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }
}
