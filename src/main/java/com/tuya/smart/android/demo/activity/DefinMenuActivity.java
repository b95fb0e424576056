/*
 * Finds a menu entry in the application's menu list by the id extra, shows its getCnname text as
 * the title and loads its URL in the web view, hiding the loading text once a page finishes.
 */
package com.tuya.smart.android.demo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.common.entity.AppMenuResponse;
import com.tuya.smart.android.demo.TuyaSmartApp;

import butterknife.ButterKnife;

/**
 * The page of a server-defined side menu entry: the "id" extra is the entry's index in the
 * application's menu list. tv_load shows until the page has loaded.
 */
public class DefinMenuActivity extends AppCompatActivity {

    TextView title;
    ImageView back;
    FrameLayout titlebar;
    WebView webview;
    RelativeLayout content;
    TextView tvLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defin_menu);
        ButterKnife.bind(this);
        AppMenuResponse.ResultBean.ListBean menu =
                ((TuyaSmartApp) getApplication()).getListMenuBeans().get(getIntent().getIntExtra("id", 0));
        title.setText(menu.getCnname());
        // Setting a WebViewClient also keeps navigation inside this web view instead of handing
        // links to a browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                tvLoad.setVisibility(View.GONE);
            }
        });
        webview.loadUrl(menu.getUrl());
    }

    public void onViewClicked() {
        finish();
    }
}
