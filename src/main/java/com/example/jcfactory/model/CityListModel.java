/*
 * Wraps the reply that lists cities as data.cities, where each CitiesBean holds only a shortname.
 * Fields are read-only and filled reflectively, so an absent list is null.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Cities that have posts (city/getCityByType).
 */
public class CityListModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CitiesBean> cities;

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {
            private String shortname;

            public String getShortname() {
                return shortname;
            }
        }
    }
}
