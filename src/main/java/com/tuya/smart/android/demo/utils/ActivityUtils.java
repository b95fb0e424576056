/*
 * Starts or finishes activities and applies an optional fade right after, since
 * overridePendingTransition only affects the screen change that was just requested by
 * startActivity or finish.
 */
package com.tuya.smart.android.demo.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen changes. animation 0 changes screens without a transition; any other value fades.
 */
public class ActivityUtils {

    public static void gotoActivity(Activity from, Class<? extends Activity> to, int animation, boolean finish) {
        // The intent names only the target class, with no extras or flags.
        startActivity(from, new Intent(from, to), animation, finish);
    }

    public static void startActivity(Activity from, Intent intent, int animation, boolean finish) {
        from.startActivity(intent);
        transition(from, animation);
        // Finishing after the start leaves the new screen on top and drops the caller from the
        // back stack.
        if (finish) {
            from.finish();
        }
    }

    public static void back(Activity activity, int animation) {
        activity.finish();
        transition(activity, animation);
    }

    private static void transition(Activity activity, int animation) {
        if (animation != 0) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
