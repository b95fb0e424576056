/*
 * Plain data holder with a getter and setter per field; Gson fills it from the JSON list replies
 * by field name, and forms fill it through the setters. Every measure is kept as text, so callers
 * parse height, weight and birth themselves.
 */
package com.brideto.cn.addbaby.entity;

import java.io.Serializable;

/**
 * One baby of the account, as the backend lists it (babyinfo/getlist) and as the add-baby form
 * fills it. It travels in Bundles, so it is Serializable. consistencecorrected is the powder
 * concentration correction in percent.
 */
public class MilkBabyInfo implements Serializable {

    /**
     * The backend's id for this baby; EditBabyInfoActivity sends it so that the backend edits this
     * record.
     */
    private String id;
    private String appuserid;
    private String name;
    /**
     * Holds the girl, boy or none_baby string as text, which EditBabyInfoActivity matches to
     * choose the radio button.
     */
    private String sex;
    private String birth;
    private String relation;
    private String height;
    private String weight;
    private String ear13code;
    /**
     * An int, so a value missing from the JSON leaves it at 0 rather than null.
     */
    private int consistencecorrected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public void setAppuserid(String appuserid) {
        this.appuserid = appuserid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEar13code() {
        return ear13code;
    }

    public void setEar13code(String ear13code) {
        this.ear13code = ear13code;
    }

    public int getConsistencecorrected() {
        return consistencecorrected;
    }

    public void setConsistencecorrected(int consistencecorrected) {
        this.consistencecorrected = consistencecorrected;
    }
}
