/*
 * Checks which page the agreement screen loads into its WebView for each Agreement extra and each
 * language. open builds the activity with the extra and runs it through setup; loadedUrl reads the
 * last URL the WebView's shadow recorded.
 */
package com.tuya.smart.android.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.brideto.cn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The agreement page for each case and language (the login screen's test takes the choice back). */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    /**
     * Every page is this prefix followed by an id that differs per agreement and per language.
     */
    private static final String PAGE = "http://app.agreements.example/serversys/milk/rest/article/get/jsp?id=";

    private UserAgreementActivity open(int agreement) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class)
                .putExtra("Agreement", agreement);
        ActivityController<UserAgreementActivity> controller =
                Robolectric.buildActivity(UserAgreementActivity.class, intent).setup();
        return controller.get();
    }

    private String loadedUrl(UserAgreementActivity activity) {
        WebView webView = activity.findViewById(R.id.webview);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseLoadsTheChinesePages() {
        assertEquals(PAGE + "6c97832ceef949d1abf3ff6d2f76797d", loadedUrl(open(1)));
        assertEquals(PAGE + "280d7eba9018436ca1fd42113544e35c", loadedUrl(open(2)));
    }

    @Test
    @Config(qualifiers = "en")
    public void englishLoadsTheEnglishPages() {
        // Agreement 1 and 2 must load different pages, and neither may match its Chinese one.
        assertEquals(PAGE + "9fe806e134c5402b85f6c32dbc3f88fc", loadedUrl(open(1)));
        assertEquals(PAGE + "0c786e31c29041928d53f6ca68f38765", loadedUrl(open(2)));
    }
}
