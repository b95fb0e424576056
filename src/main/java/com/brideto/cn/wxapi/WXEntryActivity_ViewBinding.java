/*
 * Connects WXEntryActivity's two input fields and three buttons to the layout, routes every button
 * click to its onViewClicked, and undoes all of it in unbind.
 */
package com.brideto.cn.wxapi;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class WXEntryActivity_ViewBinding implements Unbinder {
  private WXEntryActivity target;

  private View btnCodeView;

  private View btnBindView;

  private View deleteView;

  public WXEntryActivity_ViewBinding(WXEntryActivity target) {
    // Uses the window's decor view as the root, so it finds the views only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public WXEntryActivity_ViewBinding(final WXEntryActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes these lookups throw, with the field named in the
    // message.
    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_code, "method 'onViewClicked'");
    btnCodeView = view;
    // Debouncing filters rapid repeat clicks before they reach the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WXEntryActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhonenum = null;
    target.etCode = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
