/*
 * Read-only pair filled by Gson; both values are text, so callers parse the time and the dose
 * themselves.
 */
package com.brideto.cn.grow.entity;

/**
 * One drink record of a day: its time ("yyyy-MM-dd HH:mm:ss") and dose.
 */
public class SearchInADayBean {
    private String createDate;
    private String dosage;

    public String getCreateDate() {
        return createDate;
    }

    public String getDosage() {
        return dosage;
    }
}
