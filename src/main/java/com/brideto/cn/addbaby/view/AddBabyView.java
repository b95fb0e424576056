/*
 * Declares what a multi-step add-baby screen offers: enabling titles and toggling content
 * visibility for the info, gender and relation steps, reading and writing name, birth, height and
 * weight as strings and gender and relation as ints, and advancing between steps or submitting.
 */
package com.brideto.cn.addbaby.view;

public interface AddBabyView {
     void setBabyInfoTitileEnable(boolean flag);
     void setBabyInfoContextVisibility(int visibility);
     void setGenderTitileEnable(boolean flag);
     void setGenderContextVisibility(int visibility);
     void setBabyRelationContextVisibility(int visibility);
     void setBabyRelationTitileEnable(boolean flag);
     void setBabyBirth(String birth);
     String getBabyBirth();
     void setBabyName(String name);
     String getBabyHight();
     void setBabyHight(String hight);
    String getBabyWeight();
     void setBabyWeight(String weight);
     String getBabyName();
     void nextBabyinfo();
     int getBabyGender();
     void chooseBabyGender(int gender);
     void nextBabyGender();
    int getRelationWithBaby();
     void chooseRelationWithBaby();
     void submitBabyinfo();
}
