package com.example.jcfactory.model;

/**
 * One quick phrase of the chat screen; delete shows its remove button.
 */
public class ChatNormalModel {
    private String content;
    private boolean delete;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
