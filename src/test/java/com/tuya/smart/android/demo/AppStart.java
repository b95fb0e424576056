/*
 * Runs the app under Robolectric the way a device would launch it, then dumps the first screen as
 * text. start brings up the backend first so the application and the launcher screen can reach it,
 * resolves the launcher from the package manager's launch intent rather than naming a class, and
 * drains the main looper before printing. print then walks the content view tree depth first.
 */
package com.tuya.smart.android.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (README: mvn -B -q test -Pstart), not a test: starts the backend stand-in,
 * starts the app's launcher activity with the manifest's application object under Robolectric,
 * and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TuyaSmartApp.class) // the app's own application object, not the tests' one
public class AppStart {

    @Test
    public void start() throws Exception {
        TestEnv.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so a changed launcher activity is picked up
        // without editing this code.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        // setup runs the lifecycle only up to resume; work the screen posted stays queued until
        // the looper is idled, so printing earlier could show the screen before it settles.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Backend stand-in: " + app.getString(R.string.server_url));
        System.out.println("First screen: " + screen.getClass().getName());
        print(screen.findViewById(android.R.id.content));
    }

    /** The shown texts of the screen, one view a line; an empty field shows its hint. */
    private static void print(View view) {
        // Returning here skips the whole subtree, since children of a hidden view are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView is tested first, so a field is printed as a leaf; views that are neither a
        // TextView nor a ViewGroup, such as images, print nothing.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean hint = text instanceof EditText && text.getText().length() == 0;
            System.out.println("  [" + view.getClass().getSimpleName() + "] "
                    + (hint ? "(" + text.getHint() + ")" : text.getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
