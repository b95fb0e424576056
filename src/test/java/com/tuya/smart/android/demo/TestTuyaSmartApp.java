/*
 * Application object for the tests that, before the app's own startup, forces ButterKnife's static
 * click flag back on.
 */
package com.tuya.smart.android.demo;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * The application object of every Robolectric test (Robolectric picks "Test" + the manifest's class).
 * ButterKnife turns its bound clicks off until the main looper runs once more, and Robolectric drops
 * what is still queued when a test ends, so each test starts with those clicks let through again.
 */
public class TestTuyaSmartApp extends TuyaSmartApp {

    @Override
    public void onCreate() {
        // Set before super.onCreate, so the flag is already on whatever the parent's startup does.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}
