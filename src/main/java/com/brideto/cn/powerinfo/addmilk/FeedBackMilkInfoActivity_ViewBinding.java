/*
 * Binds the feedback activity's views and click handlers to the activity's fields, then releases
 * them again. The constructor looks up every view by id in a source view tree, casts it to the
 * field's widget type and stores it on the target. Eight of the views also get a debounced click
 * listener that forwards to the target's onViewClicked, and each of these views is kept in a
 * private field here. unbind() later nulls the target's fields and removes those listeners, and it
 * may run only once per binding.
 */
package com.brideto.cn.powerinfo.addmilk;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

public class FeedBackMilkInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how unbind recognises that the bindings were already
   * cleared.
   */
  private FeedBackMilkInfoActivity target;

  /**
   * Each clickable view is held here as well as on the target, so unbind can still reach it to
   * remove its listener after the target's fields have been nulled.
   */
  private View view2131230755;

  private View view2131231053;

  private View view2131231076;

  private View view2131231056;

  private View view2131231079;

  private View view2131231058;

  private View view2131230860;

  private View view2131297203;

  /**
   * Binds against the activity's window decor view, so the activity's content view must already be
   * in place or the required lookups below fail.
   */
  public FeedBackMilkInfoActivity_ViewBinding(FeedBackMilkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws an IllegalStateException naming the field
   * when the id is absent from source or the view is not of the requested class. A layout change
   * that drops or retypes one of these ids therefore fails here at bind time, not later when the
   * field is used.
   */
  public FeedBackMilkInfoActivity_ViewBinding(final FeedBackMilkInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230755 = view;
    // All eight listeners forward to the single target.onViewClicked, which therefore has to tell
    // the clicked views apart, for example by id. The debouncing base class drops a click that
    // arrives before the main thread has re-enabled clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a local
    // field, because unbind only has to null them on the target.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.title1Complete = Utils.findRequiredViewAsType(source, R.id.title1_complete, "field 'title1Complete'", ImageView.class);
    // First of three similar sections, each with a title, text, completion icon, image and loading
    // text; only the header row and the content area of each section are clickable.
    view = Utils.findRequiredView(source, R.id.rl_title1, "field 'rlTitle1' and method 'onViewClicked'");
    target.rlTitle1 = Utils.castView(view, R.id.rl_title1, "field 'rlTitle1'", RelativeLayout.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    target.tvLoading1 = Utils.findRequiredViewAsType(source, R.id.tv_loading1, "field 'tvLoading1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_context1, "field 'llContext1' and method 'onViewClicked'");
    target.llContext1 = Utils.castView(view, R.id.ll_context1, "field 'llContext1'", RelativeLayout.class);
    view2131231076 = view;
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
    view2131231056 = view;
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
    view2131231079 = view;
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
    view2131231058 = view;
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
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", EditText.class);
    // uploadimgs is bound as a TextView but is wired to the same click handler as the rows above.
    view = Utils.findRequiredView(source, R.id.uploadimgs, "field 'uploadimgs' and method 'onViewClicked'");
    target.uploadimgs = Utils.castView(view, R.id.uploadimgs, "field 'uploadimgs'", TextView.class);
    view2131297203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws. Because this.target is cleared before anything
   * else, a repeat call is still rejected even if a later step here throws.
   */
  @Override
  public void unbind() {
    FeedBackMilkInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 25 view fields on the activity so it no longer holds the view tree; any use of
    // them after unbinding sees null.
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
    target.feedback = null;
    target.uploadimgs = null;

    // Each anonymous listener captures the activity, so removing it from its view drops that
    // reference; the cached view is then cleared as well.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231058.setOnClickListener(null);
    view2131231058 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
