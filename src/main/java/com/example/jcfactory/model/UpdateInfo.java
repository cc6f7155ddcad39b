/*
 * Mirrors a reply as code, msg and data, where data holds the offered version, its notes, its
 * download address and a force flag. Every field has a getter and a setter, and their names keep
 * the underscores of the JSON fields.
 */
package com.example.jcfactory.model;

/**
 * Reply of sys/getUpdateInfo: the newest version the server offers. Field names follow the
 * server's JSON, underscores included.
 */
public class UpdateInfo {

    /**
     * Text, so a check on the reply compares strings.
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
         * The version code as decimal text, compared with the installed versionCode.
         */
        private String version;
        /**
         * Free text kept exactly as received.
         */
        private String content;
        private String update_url;
        /**
         * 1 = forced update.
         */
        private int is_force;

        /**
         * Returns the raw text; turning it into a number before the comparison is left to the
         * caller.
         */
        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The accessor names carry the underscore too, so renaming the field means renaming
         * getUpdate_url and setUpdate_url with it.
         */
        public String getUpdate_url() {
            return update_url;
        }

        public void setUpdate_url(String update_url) {
            this.update_url = update_url;
        }

        /**
         * 0 when never set, since the field is a primitive int.
         */
        public int getIs_force() {
            return is_force;
        }

        public void setIs_force(int is_force) {
            this.is_force = is_force;
        }
    }
}
