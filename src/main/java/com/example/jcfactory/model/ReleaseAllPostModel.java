package com.example.jcfactory.model;

import java.util.List;

/**
 * The company's full-time posts for a picker (postManage/getPostsByCompanyId): id and name (text).
 */
public class ReleaseAllPostModel {

    private List<DataBean> data;
 * The company's posts for ApplyAwardActivity's post filter (postManage/getPostsByCompanyId): data is a list.
    private String code;
    private String msg;
    public String getCode() {
        return code;
    }
    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * text is the post's name as the picker shows it.
     */
    public static class DataBean {

        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }
        public void setId(int id) {
            this.id = id;


        public void setText(String text) {
            this.text = text;
    }
}
