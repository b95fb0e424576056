/*
 * Plain data record for one milk powder product: its identity, brand, code and feeding parameters
 * such as dosage, water, temperature, ratio and suitable age in months. Every value except the
 * new-record flag is kept as a String, and every string field except brandpicture reads back as
 * null until it is set. The accessors only store and return fields, with no checks or conversion.
 */
package com.brideto.cn.powerinfo.entity;

public class MilkPowderInfo {

    /**
     * The getter is isIsNewRecord, so JavaBeans-style introspection sees a property named
     * isNewRecord rather than newRecord.
     */
    private boolean isNewRecord;
    private String id;
    private String name;
    private String brandid;
    private String brandname;
    private String ear13code;
    /**
     * Feeding parameters are stored as text, so a dosage of "30" must be parsed before any
     * arithmetic, and a value that is not a number fails at that parse, not here.
     */
    private String dosage;
    private String temperature;
    private String segment;
    private String water;
    private String suitmonth;
    private String ratio;
    private String chroma;
    private String xvalue;
    private String recommendlink;
    /**
     * Starts as an empty string rather than null, so getBrandpicture returns non-null until
     * setBrandpicture(null) is called.
     */
    private String brandpicture = "";
    private String series;

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getEar13code() {
        return ear13code;
    }

    public void setEar13code(String ear13code) {
        this.ear13code = ear13code;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getSuitmonth() {
        return suitmonth;
    }

    public void setSuitmonth(String suitmonth) {
        this.suitmonth = suitmonth;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getChroma() {
        return chroma;
    }

    public void setChroma(String chroma) {
        this.chroma = chroma;
    }

    public String getXvalue() {
        return xvalue;
    }

    public void setXvalue(String xvalue) {
        this.xvalue = xvalue;
    }

    public String getRecommendlink() {
        return recommendlink;
    }

    public void setRecommendlink(String recommendlink) {
        this.recommendlink = recommendlink;
    }

    public String getBrandpicture() {
        return brandpicture;
    }

    public void setBrandpicture(String brandpicture) {
        this.brandpicture = brandpicture;
    }
}
