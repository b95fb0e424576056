/*
 * Lets device screens turn the layout's toolbar into the support action bar and show its up arrow,
 * and handles that arrow as a back press.
 */
package com.tuya.smart.android.demo.activity;

import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brideto.cn.R;

/**
 * Base of the device screens: the layout's toolbar becomes the action bar, and its up arrow goes
 * back.
 */
public class BaseActivity extends AppCompatActivity {

    protected void initToolbar() {
        // Call after setContentView; a layout without R.id.toolbar keeps the theme's own action
        // bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void setDisplayHomeAsUpEnabled() {
        ActionBar actionBar = getSupportActionBar();
        // Null when there is no action bar, as with a no-action-bar theme and no initToolbar call.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true marks the up press as handled, so no further navigation runs.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
