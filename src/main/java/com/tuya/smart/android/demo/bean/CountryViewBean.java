/*
 * Holds one country's display name and phone code as fixed strings for the contact-style list
 * adapter; the constructor sets both once and nothing changes them.
 */
package com.tuya.smart.android.demo.bean;

import com.tuya.smart.android.demo.widget.contact.ContactItemInterface;

/**
 * A country of the country list: its name and phone code.
 */
public class CountryViewBean implements ContactItemInterface {

    private final String countryName;
    private final String phoneCode;

    public CountryViewBean(String countryName, String phoneCode) {
        this.countryName = countryName;
        this.phoneCode = phoneCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
