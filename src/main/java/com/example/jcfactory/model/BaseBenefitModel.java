package com.example.jcfactory.model;

/**
 * One choosable dictionary entry on the screen: its name, its id and whether it is chosen.
 */
public class BaseBenefitModel {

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
