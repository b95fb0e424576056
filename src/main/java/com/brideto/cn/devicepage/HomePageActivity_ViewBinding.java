/*
 * Binds the fields of a HomePageActivity to views found under a root view and sends clicks from
 * fourteen of those views to the activity's single onViewClicked method. The constructor does all
 * lookups, casts and listener wiring at once, and unbind later undoes the same work. The two calls
 * share the target field plus one View field per clickable view, and they must run in that order.
 * Construction has to finish before unbind is called, and unbind can run only once.
 */
package com.brideto.cn.devicepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.brideto.cn.R;

/**
 * Bounds view injections for {@link HomePageActivity}.
 */
public class HomePageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private HomePageActivity target;

  /**
   * Each of these View fields keeps the clicked view apart from the activity's typed field. By the
   * time unbind detaches the listeners it has already nulled the activity's fields, so these
   * references are the only way left to reach the views.
   */
  private View babyNameView;

  private View iconMenuView;

  private View btnWaterLView;

  private View btnWaterWView;

  private View milkLayoutView;

  private View barchartLayoutView;

  private View controlhotwashView;

  private View controlmilkView;

  private View controldrinkView;

  private View controluvView;

  private View tvEmptyFuncView;

  /**
   * This view and the two exit views have no field on the activity, so this binding holds the only
   * reference to them.
   */
  private View tvCustomerView;

  private View tvExitView;

  private View tvExit2View;

  /**
   * The lookup root is the window's decor view, so the whole window is searched. The activity must
   * have set its content view before this runs, or the first required lookup throws.
   */
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    // The parent binding gets the same target and source and runs before any field declared here
    // is assigned.
    super(target, source);

    this.target = target;

    // Reused for every lookup; each clickable view is also copied into its own field before the
    // next lookup overwrites this one.
    View view;
    // The description string appears only in the exception thrown when the id is absent. It names
    // both the field and the method because this one view feeds both.
    view = Utils.findRequiredView(source, R.id.baby_name, "field 'babyName' and method 'onViewClicked'");
    // The cast checks that the found view really is a TextView and throws, naming the field, if
    // the layout uses another type under this id.
    target.babyName = Utils.castView(view, R.id.baby_name, "field 'babyName'", TextView.class);
    babyNameView = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable,
    // posted to the main thread, has run. A fast double tap therefore reaches onViewClicked only
    // once. Every listener here passes the clicked view, so onViewClicked must tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_menu, "field 'icon_menu' and method 'onViewClicked'");
    target.icon_menu = Utils.castView(view, R.id.icon_menu, "field 'icon_menu'", ImageView.class);
    iconMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use a combined find-and-cast and keep no View field, since
    // unbind has no listener to detach from them.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.tvTem = Utils.findRequiredViewAsType(source, R.id.tv_tem, "field 'tvTem'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvWaterl = Utils.findRequiredViewAsType(source, R.id.tv_waterl, "field 'tvWaterl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_waterl, "field 'btnWaterL' and method 'onViewClicked'");
    target.btnWaterL = Utils.castView(view, R.id.btn_waterl, "field 'btnWaterL'", TextView.class);
    btnWaterLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_waterw, "field 'btnWaterW' and method 'onViewClicked'");
    target.btnWaterW = Utils.castView(view, R.id.btn_waterw, "field 'btnWaterW'", TextView.class);
    btnWaterWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconWifi = Utils.findRequiredViewAsType(source, R.id.icon_wifi, "field 'iconWifi'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.infoCard = Utils.findRequiredViewAsType(source, R.id.info_card, "field 'infoCard'", RelativeLayout.class);
    target.controlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'controlLayout'", LinearLayout.class);
    target.ivMilkbrand = Utils.findRequiredViewAsType(source, R.id.iv_milkbrand, "field 'ivMilkbrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.milk_layout, "field 'milkLayout' and method 'onViewClicked'");
    target.milkLayout = Utils.castView(view, R.id.milk_layout, "field 'milkLayout'", RelativeLayout.class);
    milkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.PowerinfoTip = Utils.findRequiredViewAsType(source, R.id.powerinfo_tip, "field 'PowerinfoTip'", TextView.class);
    target.tvMilkname = Utils.findRequiredViewAsType(source, R.id.tv_milkname, "field 'tvMilkname'", TextView.class);
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.barchart_layout, "field 'barchartLayout' and method 'onViewClicked'");
    target.barchartLayout = Utils.castView(view, R.id.barchart_layout, "field 'barchartLayout'", RelativeLayout.class);
    barchartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer and its navigation menu are required views, so a layout variant without them
    // fails when this class is constructed, not later.
    target.nvMenuLeft = Utils.findRequiredViewAsType(source, R.id.nv_menu_left, "field 'nvMenuLeft'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.controlhotwash, "field 'controlhotwash' and method 'onViewClicked'");
    target.controlhotwash = Utils.castView(view, R.id.controlhotwash, "field 'controlhotwash'", ImageView.class);
    controlhotwashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.controlmilk, "field 'controlmilk' and method 'onViewClicked'");
    target.controlmilk = Utils.castView(view, R.id.controlmilk, "field 'controlmilk'", ImageView.class);
    controlmilkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.controldrink, "field 'controldrink' and method 'onViewClicked'");
    target.controldrink = Utils.castView(view, R.id.controldrink, "field 'controldrink'", ImageView.class);
    controldrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.controluv, "field 'controluv' and method 'onViewClicked'");
    target.controluv = Utils.castView(view, R.id.controluv, "field 'controluv'", ImageView.class);
    controluvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name and the layout id differ here, so renaming either one means updating this
    // line by hand.
    target.chongnaiChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'chongnaiChart'", LineChart.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.mTag, "field 'mTag'", TabLayout.class);
    target.nodata_tip = Utils.findRequiredViewAsType(source, R.id.nodata_tip, "field 'nodata_tip'", RelativeLayout.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_empty_func, "field 'tv_empty_func' and method 'onViewClicked'");
    target.tv_empty_func = Utils.castView(view, R.id.tv_empty_func, "field 'tv_empty_func'", TextView.class);
    tvEmptyFuncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvX = Utils.findRequiredViewAsType(source, R.id.tv_X, "field 'tvX'", TextView.class);
    // There is no activity field for this view; the description mentions only the method because
    // the click handler is the view's sole binding.
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit2, "method 'onViewClicked'");
    tvExit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields can still be cleared after this.target is set to null.
    HomePageActivity target = this.target;
    // A second unbind, or an unbind without construction, hits this check and throws. Callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released once the activity is torn down. Any
    // code that reads these fields after unbind gets null.
    target.babyName = null;
    target.icon_menu = null;
    target.titlebar = null;
    target.tvTem = null;
    target.textView3 = null;
    target.tvDeviceStatus = null;
    target.tvWaterl = null;
    target.btnWaterL = null;
    target.btnWaterW = null;
    target.iconWifi = null;
    target.tvDeviceName = null;
    target.infoCard = null;
    target.controlLayout = null;
    target.ivMilkbrand = null;
    target.milkLayout = null;
    target.PowerinfoTip = null;
    target.tvMilkname = null;
    target.iv01 = null;
    target.barchartLayout = null;
    target.nvMenuLeft = null;
    target.drawerLayout = null;
    target.controlhotwash = null;
    target.controlmilk = null;
    target.controldrink = null;
    target.controluv = null;
    target.chongnaiChart = null;
    target.mTag = null;
    target.nodata_tip = null;
    target.rl_main = null;
    target.tv_empty_func = null;
    target.tvX = null;

    // Detaching the listener also drops the anonymous listener's captured reference to the
    // activity, so the view can no longer keep the activity reachable.
    babyNameView.setOnClickListener(null);
    babyNameView = null;
    iconMenuView.setOnClickListener(null);
    iconMenuView = null;
    btnWaterLView.setOnClickListener(null);
    btnWaterLView = null;
    btnWaterWView.setOnClickListener(null);
    btnWaterWView = null;
    milkLayoutView.setOnClickListener(null);
    milkLayoutView = null;
    barchartLayoutView.setOnClickListener(null);
    barchartLayoutView = null;
    controlhotwashView.setOnClickListener(null);
    controlhotwashView = null;
    controlmilkView.setOnClickListener(null);
    controlmilkView = null;
    controldrinkView.setOnClickListener(null);
    controldrinkView = null;
    controluvView.setOnClickListener(null);
    controluvView = null;
    tvEmptyFuncView.setOnClickListener(null);
    tvEmptyFuncView = null;
    // These three views were wired only for clicks, so detaching the listener is all the cleanup
    // they need.
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvExit2View.setOnClickListener(null);
    tvExit2View = null;

    // The parent is cleared last, the reverse of construction, where the parent bound first.
    super.unbind();
  }
}
