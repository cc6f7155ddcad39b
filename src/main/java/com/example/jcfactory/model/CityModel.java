/*
 * Maps one province entry to its list of CityBean names. With no setters, values come only from
 * reflective filling, and a missing city key leaves the list null.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * One province of assets/province.json with its cities.
 */
public class CityModel {
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
