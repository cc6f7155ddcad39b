package com.example.jcfactory.model;

/**
 * One point of the recruiting chart: the day's label and its count.
 */
public class ChartModel {

    private String date;
    private int num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
