/*
 * Connects AddGrowActivity to its layout. The constructor looks up each view by id in the source
 * view, which is the window's decor view by default. It stores five views in the activity's fields
 * and routes back and save clicks to onViewClicked. unbind clears the fields and listeners and
 * then forgets the target, so it works only once.
 */
package com.brideto.cn.grow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class AddGrowActivity_ViewBinding implements Unbinder {
  private AddGrowActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  private View view2131296372;

  /**
   * Kept so unbind can detach the save button's listener.
   */
  private View view2131296422;

  public AddGrowActivity_ViewBinding(AddGrowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGrowActivity_ViewBinding(final AddGrowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, so a
    // layout change shows up at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296372 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread. This guards against a quick double tap sending two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGrowActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvDate = null;
    target.tvWeight = null;
    target.etWeight = null;
    target.unit = null;

    // Listeners are removed before the view references are dropped, so a view that outlives the
    // activity no longer calls back into it.
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
