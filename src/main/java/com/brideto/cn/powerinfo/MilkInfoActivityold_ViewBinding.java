/*
 * Binds MilkInfoActivityold's views for ButterKnife. The constructor fills rvPowerinfo and
 * ll_warning and gives back, scan and add_powerinfo each a listener that forwards to
 * onViewClicked. It keeps those three views so that unbind can detach their listeners and clear
 * the fields.
 */
package com.brideto.cn.powerinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class MilkInfoActivityold_ViewBinding implements Unbinder {
    private MilkInfoActivityold target;

    private View backView;
    private View scanView;
    private View addPowerinfoView;

    public MilkInfoActivityold_ViewBinding(MilkInfoActivityold target) {
        // Looks the views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MilkInfoActivityold_ViewBinding(final MilkInfoActivityold target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.rvPowerinfo = Utils.findRequiredViewAsType(source, R.id.rvPowerinfo, "field 'rvPowerinfo'", RecyclerView.class);
        target.ll_warning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'll_warning'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click
        // from any bound view is still pending, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClicked'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_powerinfo, "method 'onViewClicked'");
        addPowerinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        MilkInfoActivityold target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPowerinfo = null;
        target.ll_warning = null;

        backView.setOnClickListener(null);
        backView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        addPowerinfoView.setOnClickListener(null);
        addPowerinfoView = null;

    }
}
