/*
 * A bean for one choosable reason: name is shown, id identifies the entry, and select, false by
 * default, records whether the user ticked it.
 */
package com.example.jcfactory.model;

/**
 * One reason of CancelEnrollActivity's list, made from the dictionary's postInappropriate entries.
 */
public class CancelEnrollModel {

    private String name;
    private int id;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
