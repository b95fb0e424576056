/*
 * Finds a DefinMenuActivity's views by id under a root view, stores them in the activity's fields,
 * and sends clicks on the back view to onViewClicked. The constructor must run before those fields
 * are read. unbind undoes the work by nulling each field and detaching the click listener, and it
 * can run only once per binding.
 */
package com.tuya.smart.android.demo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DefinMenuActivity_ViewBinding implements Unbinder {
  private DefinMenuActivity target;

  private View view7f0a0137;

  public DefinMenuActivity_ViewBinding(DefinMenuActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DefinMenuActivity_ViewBinding(final DefinMenuActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, com.brideto.cn.R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, com.brideto.cn.R.id.back, "field 'back'", ImageView.class);
    // The view is held here so that unbind can later remove its listener.
    view7f0a0137 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, com.brideto.cn.R.id.titlebar, "field 'titlebar'", FrameLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, com.brideto.cn.R.id.webview, "field 'webview'", WebView.class);
    target.content = Utils.findRequiredViewAsType(source, com.tuya.sdk.log.R.id.content, "field 'content'", RelativeLayout.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, com.brideto.cn.R.id.tv_load, "field 'tvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    DefinMenuActivity target = this.target;
    // A second call fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.titlebar = null;
    target.webview = null;
    target.content = null;
    target.tvLoad = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
  }
}
