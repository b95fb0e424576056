/*
 * Gson fills id, showmonth and weight by name; setWeight is the only setter, so code can replace a
 * month's weight after parsing.
 */
package com.brideto.cn.grow.entity;

/**
 * One month of the weight chart: the month number, the month's last record id and its weight. Both
 * are null for a month without a record.
 */
public class GrowWeightEntity {
    private String id;
    /**
     * The month number arrives as text.
     */
    private String showmonth;
    private String weight;

    public String getId() {
        return id;
    }

    public String getShowmonth() {
        return showmonth;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
