/*
 * Shows one of two agreement pages in a WebView and returns the user's answer to the caller as a
 * result code. The page is chosen by the "Agreement" extra and the device language. Only the
 * languages "zh" and "en" with agreement 1 or 2 load a page; any other combination leaves the
 * WebView blank, and the buttons still work.
 */
package com.tuya.smart.android.demo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brideto.cn.R;

public class UserAgreementActivity extends Activity {
private WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);

        webview=findViewById(R.id.webview);

        // A missing extra counts as agreement 1.
        int agreement=getIntent().getIntExtra("Agreement",1);

        // Only the language part of the locale is compared, so a zh-TW or en-GB device still
        // matches "zh" or "en".
        String currentLocale = getResources().getConfiguration().locale.getLanguage();

        switch (currentLocale) {
            case "zh":
                switch (agreement){
                    case 1:
                        webview.loadUrl("http://app.agreements.example/serversys/milk/rest/article/get/jsp?id=6c97832ceef949d1abf3ff6d2f76797d");
                        break;
                    case 2:
                        webview.loadUrl("http://app.agreements.example/serversys/milk/rest/article/get/jsp?id=280d7eba9018436ca1fd42113544e35c");
                        break;
                }
                break;
            case "en":
                switch (agreement){
                    case 1:
                        webview.loadUrl("http://app.agreements.example/serversys/milk/rest/article/get/jsp?id=9fe806e134c5402b85f6c32dbc3f88fc");
                        break;
                    case 2:
                        webview.loadUrl("http://app.agreements.example/serversys/milk/rest/article/get/jsp?id=0c786e31c29041928d53f6ca68f38765");
                        break;
                }
                break;
        }

        // Loading the clicked URL here and returning true keeps followed links inside this WebView
        // instead of passing them to another app.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }


        });
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 1 means accepted and 2 (cancel button) means declined. No Intent
                // data is sent back, so the caller has only the code.
                setResult(1);
                finish();
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(2);
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
}
