package com.example.jcfactory.model;

/**
 * One row of the refusal screen: a title and its text.
 */
public class AuditRefusedModel {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
