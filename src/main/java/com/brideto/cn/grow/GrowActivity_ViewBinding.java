/*
 * Connects GrowActivity to its layout, using the window's decor view unless a source view is
 * given. It stores the back button and both record buttons in fields and routes their clicks to
 * onViewClicked. The two charts are stored without listeners. unbind nulls the five fields,
 * detaches the three listeners, and can run only once.
 */
package com.brideto.cn.grow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.brideto.cn.R;

public class GrowActivity_ViewBinding implements Unbinder {
  private GrowActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296372;

  private View view2131296888;

  private View view2131296887;

  public GrowActivity_ViewBinding(GrowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrowActivity_ViewBinding(final GrowActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView throws if the view is not the
    // expected class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296372 = view;
    // The debouncing listener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordweight, "field 'recordweight' and method 'onViewClicked'");
    target.recordweight = Utils.castView(view, R.id.recordweight, "field 'recordweight'", TextView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The charts get only fields here; GrowActivity adds their click listeners in onCreate after
    // binding.
    target.weightChart = Utils.findRequiredViewAsType(source, R.id.weightChart, "field 'weightChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.record_height, "field 'recordHeight' and method 'onViewClicked'");
    target.recordHeight = Utils.castView(view, R.id.record_height, "field 'recordHeight'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.heightChart = Utils.findRequiredViewAsType(source, R.id.heightChart, "field 'heightChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    GrowActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recordweight = null;
    target.weightChart = null;
    target.recordHeight = null;
    target.heightChart = null;

    // Each of the three click listeners is removed before its reference is dropped, so a view that
    // outlives the activity no longer calls back into it.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
  }
}
