/*
 * Connects ShareBabyInfoActivity's annotated fields and click handler to the views of its layout
 * when ButterKnife.bind(this) is called. The constructor looks up nine fields by id. It also
 * registers a debouncing click listener on each of nine clickable views, all forwarding to
 * onViewClicked, which switches on the clicked id. unbind reverses this once: it nulls the fields
 * and listeners so the views stop pointing back at the activity.
 */
package com.brideto.cn.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class ShareBabyInfoActivity_ViewBinding implements Unbinder {
  private ShareBabyInfoActivity target;

  /**
   * Clickable views are kept in fields only so unbind can clear their listeners.
   */
  private View viewBack;

  private View viewIconDad;

  private View viewIconMom;

  private View viewIconGrandpa;

  private View viewIconGrandma;

  private View viewIconGrandfather;

  private View viewIconGrandmather;

  private View viewIconZidingyi;

  private View viewBtnConfirm;

  public ShareBabyInfoActivity_ViewBinding(ShareBabyInfoActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so this form
    // needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ShareBabyInfoActivity_ViewBinding(final ShareBabyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.etnewappuserid = Utils.findRequiredViewAsType(source, R.id.newappuserid, "field 'etnewappuserid'", EditText.class);
    target.dadChoosed = Utils.findRequiredViewAsType(source, R.id.dad_choosed, "field 'dadChoosed'", ImageView.class);
    target.momChoosed = Utils.findRequiredViewAsType(source, R.id.mom_choosed, "field 'momChoosed'", ImageView.class);
    target.grandpaChooesd = Utils.findRequiredViewAsType(source, R.id.grandpa_chooesd, "field 'grandpaChooesd'", ImageView.class);
    target.grandmaChoosed = Utils.findRequiredViewAsType(source, R.id.grandma_choosed, "field 'grandmaChoosed'", ImageView.class);
    target.grandfatherChoosed = Utils.findRequiredViewAsType(source, R.id.grandfather_choosed, "field 'grandfatherChoosed'", ImageView.class);
    target.grandmatherChoosed = Utils.findRequiredViewAsType(source, R.id.grandmather_choosed, "field 'grandmatherChoosed'", ImageView.class);
    target.rl_zidingyi_choosed = Utils.findRequiredViewAsType(source, R.id.rl_zidingyi_choosed, "field 'rl_zidingyi_choosed'", RelativeLayout.class);
    target.tv_zidingyi = Utils.findRequiredViewAsType(source, R.id.tv_zidingyi, "field 'tv_zidingyi'", TextView.class);
    // The same local variable is reused for each clickable view; its value is copied into the
    // matching field before the next lookup.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its reset
    // after a previous click, so rapid repeat taps collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_dad, "method 'onViewClicked'");
    viewIconDad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_mom, "method 'onViewClicked'");
    viewIconMom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_grandpa, "method 'onViewClicked'");
    viewIconGrandpa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_grandma, "method 'onViewClicked'");
    viewIconGrandma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_grandfather, "method 'onViewClicked'");
    viewIconGrandfather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_grandmather, "method 'onViewClicked'");
    viewIconGrandmather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view opens the custom relation screen through the shared handler.
    view = Utils.findRequiredView(source, R.id.icon_zidingyi, "method 'onViewClicked'");
    viewIconZidingyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Confirm goes through the same dispatcher; its branch validates the phone number before any
    // request.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareBabyInfoActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbinding, which means
    // onViewClicked and setVisiable must not run after unbind.
    target.etnewappuserid = null;
    target.dadChoosed = null;
    target.momChoosed = null;
    target.grandpaChooesd = null;
    target.grandmaChoosed = null;
    target.grandfatherChoosed = null;
    target.grandmatherChoosed = null;
    target.rl_zidingyi_choosed = null;
    target.tv_zidingyi = null;

    // Each listener captures target, so removing it drops the view's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIconDad.setOnClickListener(null);
    viewIconDad = null;
    viewIconMom.setOnClickListener(null);
    viewIconMom = null;
    viewIconGrandpa.setOnClickListener(null);
    viewIconGrandpa = null;
    viewIconGrandma.setOnClickListener(null);
    viewIconGrandma = null;
    viewIconGrandfather.setOnClickListener(null);
    viewIconGrandfather = null;
    viewIconGrandmather.setOnClickListener(null);
    viewIconGrandmather = null;
    viewIconZidingyi.setOnClickListener(null);
    viewIconZidingyi = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
