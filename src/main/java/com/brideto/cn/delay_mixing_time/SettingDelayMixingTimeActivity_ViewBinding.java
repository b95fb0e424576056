/*
 * Looks up the activity's annotated views in a source view, stores them in its fields, and routes
 * clicks on back, btn_delaytime and btn_switch to onViewClicked. unbind clears those fields and
 * click listeners, and it can run only once per binding.
 */
package com.brideto.cn.delay_mixing_time;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class SettingDelayMixingTimeActivity_ViewBinding implements Unbinder {
    private SettingDelayMixingTimeActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View view7f090074;
    private View view7f0900a0;
    private View view7f0900ac;

    public SettingDelayMixingTimeActivity_ViewBinding(SettingDelayMixingTimeActivity target) {
        // With no source given, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SettingDelayMixingTimeActivity_ViewBinding(final SettingDelayMixingTimeActivity target, View source) {
        this.target = target;

        View view;
        // A required view that is missing makes the lookup throw, and the quoted text names the
        // field in the error message.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090074 = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so each tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_delaytime, "field 'btnDelayTime' and method 'onViewClicked'");
        target.btnDelayTime = Utils.castView(view, R.id.btn_delaytime, "field 'btnDelayTime'", TextView.class);
        view7f0900a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_switch, "field 'btnSwitch' and method 'onViewClicked'");
        target.btnSwitch = Utils.castView(view, R.id.btn_switch, "field 'btnSwitch'", TextView.class);
        view7f0900ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAppid = Utils.findRequiredViewAsType(source, R.id.tv_appid, "field 'tvAppid'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingDelayMixingTimeActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.back = null;
        target.tv = null;
        target.btnDelayTime = null;
        target.btnSwitch = null;
        target.tvAppid = null;

        // Removing the listeners stops clicks from reaching the activity after unbind.
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
        view7f0900ac.setOnClickListener(null);
        view7f0900ac = null;
    }
}
