package com.example.jcfactory.model;

/**
 * One privilege in the member center's grid: its name and a drawable resource id.
 */
public class MemberRecyclerModel {

    private String name;
    private int icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
