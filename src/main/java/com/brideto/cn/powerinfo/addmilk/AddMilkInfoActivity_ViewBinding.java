/*
 * Connects AddMilkInfoActivity to its layout: the constructor finds each view by id under the
 * source view, checks its type and stores it in the activity's matching field. Eight of those
 * views also get a DebouncingOnClickListener that forwards the clicked view to onViewClicked,
 * which switches on its id. unbind reverses all of this, clearing the fields and detaching the
 * listeners, and can run only once.
 */
package com.brideto.cn.powerinfo.addmilk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class AddMilkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AddMilkInfoActivity target;

  /**
   * The eight clickable views are also kept here so unbind can detach their listeners without
   * reading the activity's fields, which it clears first.
   */
  private View backView;

  private View rlTitle1View;

  private View llContext1View;

  private View rlTitle2View;

  private View llContext2View;

  private View rlTitle3View;

  private View llContent3View;

  private View uploadimgsView;

  public AddMilkInfoActivity_ViewBinding(AddMilkInfoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public AddMilkInfoActivity_ViewBinding(final AddMilkInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is not under source; the description names the field
    // and method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it, so a layout with a
    // different view type fails here rather than later in the activity.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each clickable view gets its own listener object, but all of them call the same
    // onViewClicked, which tells them apart by view id. The debouncing base class drops a click
    // that comes before the previous click has finished being handled, so a fast double tap does
    // not start two camera requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does lookup and cast in one
    // call and keeps no separate reference.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.title1Complete = Utils.findRequiredViewAsType(source, R.id.title1_complete, "field 'title1Complete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title1, "field 'rlTitle1' and method 'onViewClicked'");
    target.rlTitle1 = Utils.castView(view, R.id.rl_title1, "field 'rlTitle1'", RelativeLayout.class);
    rlTitle1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.tvLoading1 = Utils.findRequiredViewAsType(source, R.id.tv_loading1, "field 'tvLoading1'", TextView.class);
    // ll_context1 is the area that opens the camera for the front picture (request code 1).
    view = Utils.findRequiredView(source, R.id.ll_context1, "field 'llContext1' and method 'onViewClicked'");
    target.llContext1 = Utils.castView(view, R.id.ll_context1, "field 'llContext1'", RelativeLayout.class);
    llContext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.title2Complete = Utils.findRequiredViewAsType(source, R.id.title2_complete, "field 'title2Complete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title2, "field 'rlTitle2' and method 'onViewClicked'");
    target.rlTitle2 = Utils.castView(view, R.id.rl_title2, "field 'rlTitle2'", RelativeLayout.class);
    rlTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    target.tvLoading2 = Utils.findRequiredViewAsType(source, R.id.tv_loading2, "field 'tvLoading2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_context_2, "field 'llContext2' and method 'onViewClicked'");
    target.llContext2 = Utils.castView(view, R.id.ll_context_2, "field 'llContext2'", RelativeLayout.class);
    llContext2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.title3Complete = Utils.findRequiredViewAsType(source, R.id.title3_complete, "field 'title3Complete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title3, "field 'rlTitle3' and method 'onViewClicked'");
    target.rlTitle3 = Utils.castView(view, R.id.rl_title3, "field 'rlTitle3'", RelativeLayout.class);
    rlTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoading3 = Utils.findRequiredViewAsType(source, R.id.tv_loading3, "field 'tvLoading3'", TextView.class);
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_content3, "field 'llContent3' and method 'onViewClicked'");
    target.llContent3 = Utils.castView(view, R.id.ll_content3, "field 'llContent3'", RelativeLayout.class);
    llContent3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload button's clicks reach the finish check in onViewClicked.
    view = Utils.findRequiredView(source, R.id.uploadimgs, "field 'uploadimgs' and method 'onViewClicked'");
    target.uploadimgs = Utils.castView(view, R.id.uploadimgs, "field 'uploadimgs'", TextView.class);
    uploadimgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be cleared before the activity's fields are.
    AddMilkInfoActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still touches these fields throws NullPointerException; an
    // updateImage1 callback arriving after unbind would hit the null tvLoading1.
    target.back = null;
    target.titlebar = null;
    target.title1 = null;
    target.text1 = null;
    target.title1Complete = null;
    target.rlTitle1 = null;
    target.ivImg1 = null;
    target.tvLoading1 = null;
    target.llContext1 = null;
    target.title2 = null;
    target.text2 = null;
    target.title2Complete = null;
    target.rlTitle2 = null;
    target.ivImg2 = null;
    target.tvLoading2 = null;
    target.llContext2 = null;
    target.title3 = null;
    target.text3 = null;
    target.title3Complete = null;
    target.rlTitle3 = null;
    target.tvLoading3 = null;
    target.ivImg3 = null;
    target.llContent3 = null;
    target.uploadimgs = null;

    // Removing the listeners drops the references that the views hold, through the anonymous
    // listener classes, to the activity.
    backView.setOnClickListener(null);
    backView = null;
    rlTitle1View.setOnClickListener(null);
    rlTitle1View = null;
    llContext1View.setOnClickListener(null);
    llContext1View = null;
    rlTitle2View.setOnClickListener(null);
    rlTitle2View = null;
    llContext2View.setOnClickListener(null);
    llContext2View = null;
    rlTitle3View.setOnClickListener(null);
    rlTitle3View = null;
    llContent3View.setOnClickListener(null);
    llContent3View = null;
    uploadimgsView.setOnClickListener(null);
    uploadimgsView = null;
  }
}
