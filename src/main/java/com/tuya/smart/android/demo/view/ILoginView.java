package com.tuya.smart.android.demo.view;

import com.tuya.smart.android.mvp.bean.Result;

/**
 * The login screen as LoginPresenter drives it.
 */
public interface ILoginView {

    /** Shows the chosen country's name and phone code. */
    void setCountry(String countryName, String countryCode);

    /** The sign-in's outcome: LoginPresenter.MSG_LOGIN_SUCCESS with no result, or MSG_LOGIN_FAILURE with the failure. */
    void modelResult(int what, Result result);
}
