/*
 * Gson fills id, showmonth and height by name; setHeight is the only setter, so code can replace a
 * month's height after parsing.
 */
package com.brideto.cn.grow.entity;

/**
 * One month of the height chart: the month number, the month's last record id and its height. Both
 * are null for a month without a record.
 */
public class GrowHeightEntity {
    private String id;
    /**
     * The month number arrives as text.
     */
    private String showmonth;
    private String height;

    public String getId() {
        return id;
    }

    public String getShowmonth() {
        return showmonth;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
