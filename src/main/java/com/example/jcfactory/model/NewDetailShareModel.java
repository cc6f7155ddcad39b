package com.example.jcfactory.model;

/**
 * Share data of a circle post or news item. shareInfo sits at the top level of the reply.
 */
public class NewDetailShareModel {
    private ShareInfoBean shareInfo;

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public static class ShareInfoBean {
        private String webUrl;
        private String logoPath;
        private String postTitle;
        private String postContent;

        public String getWebUrl() {
            return webUrl;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getPostContent() {
            return postContent;
        }
    }
}
