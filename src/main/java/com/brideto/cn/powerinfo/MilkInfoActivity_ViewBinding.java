/*
 * Connects MilkInfoActivity's fields to views found under a root view and routes clicks to the
 * activity. Each clickable view gets a listener that forwards to target.onViewClicked, and the
 * view is kept in a private field. unbind clears the activity's view fields and the stored
 * listeners, and it may run only once, since a second call throws IllegalStateException.
 */
package com.brideto.cn.powerinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class MilkInfoActivity_ViewBinding implements Unbinder {
    private MilkInfoActivity target;

    /**
     * Each of these eight fields keeps one clickable view so unbind can remove its listener. They
     * are read nowhere else.
     */
    private View view7f090074;

    private View view7f0902aa;

    private View view7f090397;

    private View view7f09005a;

    private View view7f09036b;

    private View view7f090057;

    private View view7f09027a;

    private View view7f090355;

    public MilkInfoActivity_ViewBinding(MilkInfoActivity target) {
        // Uses the window's decor view as root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MilkInfoActivity_ViewBinding(final MilkInfoActivity target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are found and cast in one step. The quoted text names the
        // field in the failure message if the id is missing.
        target.ll_warning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'll_warning'", LinearLayout.class);
        // Clickable views are found first and cast separately, because the same view is also
        // stored and given a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090074 = view;
        // The debouncing listener lets one click through and ignores further clicks that follow in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
        target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
        view7f0902aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
        target.tvPowercode = Utils.findRequiredViewAsType(source, R.id.tv_powercode, "field 'tvPowercode'", TextView.class);
        target.tvPowerbrand = Utils.findRequiredViewAsType(source, R.id.tv_powerbrand, "field 'tvPowerbrand'", TextView.class);
        target.tvPowercatogry = Utils.findRequiredViewAsType(source, R.id.tv_powercatogry, "field 'tvPowercatogry'", TextView.class);
        target.tvPowernum = Utils.findRequiredViewAsType(source, R.id.tv_powernum, "field 'tvPowernum'", TextView.class);
        target.tvBrewedTemp = Utils.findRequiredViewAsType(source, R.id.tv_Brewed_temp, "field 'tvBrewedTemp'", TextView.class);
        target.tvBrewedWater = Utils.findRequiredViewAsType(source, R.id.tv_Brewed_water, "field 'tvBrewedWater'", TextView.class);
        target.tvConcentration = Utils.findRequiredViewAsType(source, R.id.tv_concentration, "field 'tvConcentration'", TextView.class);
        target.milkInfoLayout = Utils.findRequiredViewAsType(source, R.id.milkInfo_layout, "field 'milkInfoLayout'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.add_powerinfo, "field 'addPowerinfo' and method 'onViewClicked'");
        target.addPowerinfo = Utils.castView(view, R.id.add_powerinfo, "field 'addPowerinfo'", TextView.class);
        view7f09005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedBack' and method 'onViewClicked'");
        target.tvFeedBack = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedBack'", TextView.class);
        view7f09036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buymilk, "field 'tvBuymilk' and method 'onViewClicked'");
        target.tvBuymilk = Utils.castView(view, R.id.tv_buymilk, "field 'tvBuymilk'", TextView.class);
        view7f090355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
        target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
        view7f090397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvX = Utils.findRequiredViewAsType(source, R.id.tv_X, "field 'tvX'", TextView.class);
        // add and reduce have no field in the activity, only a click handler, so the message names
        // just the method.
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        view7f090057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reduce, "method 'onViewClicked'");
        view7f09027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and cleared first, so a repeated call finds null and throws.
        MilkInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer refers to its views.
        target.ll_warning = null;
        target.back = null;
        target.scan = null;
        target.titlebar = null;
        target.tvPowercode = null;
        target.tvPowerbrand = null;
        target.tvPowercatogry = null;
        target.tvPowernum = null;
        target.tvBrewedTemp = null;
        target.tvBrewedWater = null;
        target.tvConcentration = null;
        target.milkInfoLayout = null;
        target.addPowerinfo = null;
        target.tvFeedBack = null;
        target.tvBuymilk = null;
        target.tvScan = null;
        target.tvX = null;

        // Each listener captures the activity, so removing them before dropping the views cuts
        // those references too.
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f0902aa.setOnClickListener(null);
        view7f0902aa = null;
        view7f09005a.setOnClickListener(null);
        view7f09005a = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
        view7f090355.setOnClickListener(null);
        view7f090355 = null;
        view7f090397.setOnClickListener(null);
        view7f090397 = null;
        view7f090057.setOnClickListener(null);
        view7f090057 = null;
        view7f09027a.setOnClickListener(null);
        view7f09027a = null;
    }
}
