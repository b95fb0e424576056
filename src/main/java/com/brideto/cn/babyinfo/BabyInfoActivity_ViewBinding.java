/*
 * Binds the views of BabyInfoActivity's layout to its fields and routes clicks on back and
 * baby_gender_next to onViewClicked. The constructor looks up every view by id and fails at once
 * if a required view is absent or of the wrong type. unbind reverses all of this and may run only
 * once.
 */
package com.brideto.cn.babyinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class BabyInfoActivity_ViewBinding implements Unbinder {
  private BabyInfoActivity target;

  private View backClickView;

  private View babyGenderNextClickView;

  public BabyInfoActivity_ViewBinding(BabyInfoActivity target) {
    // Without an explicit root, views are searched from the activity's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BabyInfoActivity_ViewBinding(final BabyInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is kept so that unbind can detach its listener after the field is cleared.
    backClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so onViewClicked fires once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.baby_gender_next, "field 'babyGenderNext' and method 'onViewClicked'");
    target.babyGenderNext = Utils.castView(view, R.id.baby_gender_next, "field 'babyGenderNext'", TextView.class);
    babyGenderNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.babyInfoList = Utils.findRequiredViewAsType(source, R.id.baby_info_list, "field 'babyInfoList'", ListView.class);
  }

  @Override
  public void unbind() {
    BabyInfoActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titlebar = null;
    target.babyGenderNext = null;
    target.babyInfoList = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    babyGenderNextClickView.setOnClickListener(null);
    babyGenderNextClickView = null;
  }
}
