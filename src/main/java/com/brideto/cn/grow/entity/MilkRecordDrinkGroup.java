/*
 * Plain holder for one grouped drink record: a dosage and two dates kept as strings plus an int
 * interval count. Values are read and written only through unchecked getters and setters, so null
 * or any text passes through unchanged.
 */
package com.brideto.cn.grow.entity;

public class MilkRecordDrinkGroup {

    private String dosage;
    /**
     * Stays 0 until setIntervals is called, while the three string fields stay null until set.
     */
    private int intervals;
    private String showdate;
    private String searchdate;

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public int getIntervals() {
        return intervals;
    }

    public void setIntervals(int intervals) {
        this.intervals = intervals;
    }

    public String getShowdate() {
        return showdate;
    }

    public void setShowdate(String showdate) {
        this.showdate = showdate;
    }

    public String getSearchdate() {
        return searchdate;
    }

    public void setSearchdate(String searchdate) {
        this.searchdate = searchdate;
    }
}
