// Stand-in for the device cloud SDK's signed-in user.
package com.tuya.smart.android.user.bean;

/**
 * An account without a phone or an email answers "" for it.
 */
public class User {
    private final String uid;
    private final String mobile;
    private final String email;

    public User(String uid, String mobile, String email) {
        this.uid = uid;
        this.mobile = mobile;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
