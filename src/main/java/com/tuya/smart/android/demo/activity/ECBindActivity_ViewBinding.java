/*
 * Attaches click handlers to two views of an ECBindActivity: the bottom button calls
 * onClickSettings and the help tip calls onClickHelp, each through a debouncing listener. No
 * activity fields are assigned. The views are held only so that unbind can detach their listeners,
 * and unbind works once per binding.
 */
package com.tuya.smart.android.demo.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tuya.sdk.log.R;

public class ECBindActivity_ViewBinding implements Unbinder {
    private ECBindActivity target;

    private View view7f0a0249;

    private View view7f0a007d;

    public ECBindActivity_ViewBinding(ECBindActivity target) {
        // The decor view serves as the lookup root, so the layout must already be inflated into
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    public ECBindActivity_ViewBinding(final ECBindActivity target, View source) {
        this.target = target;

        View view;
        // One local variable is reused for both lookups, and each lookup throws if its id is
        // missing from the root.
        view = Utils.findRequiredView(source, R.id.tv_bottom_button, "method 'onClickSettings'");
        view7f0a0249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_device_tip_help, "method 'onClickHelp'");
        view7f0a007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHelp();
            }
        });
    }

    @Override
    public void unbind() {
        ECBindActivity target = this.target;
        // Clearing target first makes any repeated unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Both listeners are removed so the views no longer keep the activity reachable.
        view7f0a0249.setOnClickListener(null);
        view7f0a0249 = null;
        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;
    }
}
