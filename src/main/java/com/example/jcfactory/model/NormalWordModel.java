package com.example.jcfactory.model;

import org.litepal.crud.LitePalSupport;

/**
 * A chat quick phrase kept in the local database (LitePal, mapped in assets/litepal.xml).
 */
public class NormalWordModel extends LitePalSupport {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
