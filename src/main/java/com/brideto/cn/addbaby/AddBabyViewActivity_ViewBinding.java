/*
 * Looks up every view that AddBabyViewActivity uses by its R.id, checks its type and stores it in
 * the activity's matching field. It also attaches a click listener to the 22 clickable views, and
 * each of these listeners forwards to the same target.onViewClicked. The constructor does all the
 * binding in one pass, so it must run after the activity's layout is in place. unbind later
 * reverses that work by nulling the activity's fields and detaching every listener. Between those
 * two calls the instance holds the target and the clicked views, and unbind can succeed only once
 * per instance.
 */
package com.brideto.cn.addbaby;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.cn.R;

/**
 * Implements Unbinder so the owner can keep this object as a handle and later call unbind to
 * release the bound views.
 */
public class AddBabyViewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AddBabyViewActivity target;

  /**
   * Each of these View fields keeps one view that got a listener in the constructor, only so that
   * unbind can clear that listener. Views bound without a click handler are not kept here.
   */
  private View view7f090074;

  private View view7f0901e0;

  private View view7f0901a0;

  private View view7f0901a9;

  private View view7f09006b;

  private View view7f0901da;

  private View view7f0900f8;

  private View view7f090071;

  private View view7f09006a;

  private View view7f09006c;

  private View view7f090073;

  private View view7f09006f;

  private View view7f0901dd;

  private View view7f090177;

  private View view7f090181;

  private View view7f0901dc;

  private View view7f09017b;

  private View view7f090179;

  private View view7f090178;

  private View view7f09017a;

  private View view7f090185;

  private View view7f0901b4;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content
   * hierarchy can be found. If this runs before the layout is set, the lookups find nothing and
   * the first required view throws.
   */
  public AddBabyViewActivity_ViewBinding(AddBabyViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root. source must contain every id listed below, because each lookup
   * is required and the whole binding fails at the first view that is missing or has the wrong
   * type.
   */
  public AddBabyViewActivity_ViewBinding(final AddBabyViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent from source. castView then throws if the view is not an ImageView. The description
    // text is used only in those error messages.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090074 = view;
    // DebouncingOnClickListener drops clicks on any bound view that arrive before the main thread
    // has run the re-enable step posted by the previous click. So a fast double tap on back
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked with the clicked view. The
        // activity must therefore tell the sources apart from the view passed in, for example by
        // its id.
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener use findRequiredViewAsType, which does the lookup and the
    // type check in one call. Nothing is stored in a View field of this class for them, and unbind
    // only nulls them on the activity.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.title1Complete = Utils.findRequiredViewAsType(source, R.id.title1_complete, "field 'title1Complete'", ImageView.class);
    // The header row of the first section is bound as a RelativeLayout and is clickable. Like
    // every other clickable view, it is kept in its own field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.ll_choose_sex_title, "field 'llChooseSexTitle' and method 'onViewClicked'");
    target.llChooseSexTitle = Utils.castView(view, R.id.ll_choose_sex_title, "field 'llChooseSexTitle'", RelativeLayout.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBoy, ivGirl and iv_none further down are clickable. noneChoosed, boyChoosed and
    // girlChoosed are plain ImageViews with no listener, so only the icons receive taps.
    view = Utils.findRequiredView(source, R.id.iv_boy, "field 'ivBoy' and method 'onViewClicked'");
    target.ivBoy = Utils.castView(view, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    view7f0901a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noneChoosed = Utils.findRequiredViewAsType(source, R.id.none_choosed, "field 'noneChoosed'", ImageView.class);
    target.boyChoosed = Utils.findRequiredViewAsType(source, R.id.boy_choosed, "field 'boyChoosed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_girl, "field 'ivGirl' and method 'onViewClicked'");
    target.ivGirl = Utils.castView(view, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.girlChoosed = Utils.findRequiredViewAsType(source, R.id.girl_choosed, "field 'girlChoosed'", ImageView.class);
    // babyGenderNext is bound as a TextView yet gets the shared click handler, as do babyInfoNext
    // and llBabyRelationNext later on.
    view = Utils.findRequiredView(source, R.id.baby_gender_next, "field 'babyGenderNext' and method 'onViewClicked'");
    target.babyGenderNext = Utils.castView(view, R.id.baby_gender_next, "field 'babyGenderNext'", TextView.class);
    view7f09006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If the layout's real class differs from LinearLayout, the type check throws here, at bind
    // time, rather than later when the field is used.
    target.llChooseSexContext = Utils.findRequiredViewAsType(source, R.id.ll_choose_sex_context, "field 'llChooseSexContext'", LinearLayout.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.title2Complete = Utils.findRequiredViewAsType(source, R.id.title2_complete, "field 'title2Complete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_baby_info_title, "field 'llBabyInfoTitle' and method 'onViewClicked'");
    target.llBabyInfoTitle = Utils.castView(view, R.id.ll_baby_info_title, "field 'llBabyInfoTitle'", RelativeLayout.class);
    view7f0901da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // delete is clickable and is bound among the second group of views, next to babyName.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // babyName is an EditText with no listener. The babyNameLayout bound next around it is the
    // part that receives clicks.
    target.babyName = Utils.findRequiredViewAsType(source, R.id.baby_name, "field 'babyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baby_name_layout, "field 'babyNameLayout' and method 'onViewClicked'");
    target.babyNameLayout = Utils.castView(view, R.id.baby_name_layout, "field 'babyNameLayout'", RelativeLayout.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconBirthday = Utils.findRequiredViewAsType(source, R.id.icon_birthday, "field 'iconBirthday'", ImageView.class);
    // textBirthday is a TextView, while textHeight and textWeight are EditText. Changing any of
    // these widgets in the layout therefore also needs the class passed here changed, or binding
    // throws.
    target.textBirthday = Utils.findRequiredViewAsType(source, R.id.text_birthday, "field 'textBirthday'", TextView.class);
    // The birthday, height and weight rows are each clickable RelativeLayouts, while their icons
    // and text views are bound without listeners.
    view = Utils.findRequiredView(source, R.id.baby_birth_layout, "field 'babyBirthLayout' and method 'onViewClicked'");
    target.babyBirthLayout = Utils.castView(view, R.id.baby_birth_layout, "field 'babyBirthLayout'", RelativeLayout.class);
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconHeight = Utils.findRequiredViewAsType(source, R.id.icon_height, "field 'iconHeight'", ImageView.class);
    target.textHeight = Utils.findRequiredViewAsType(source, R.id.text_height, "field 'textHeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baby_height_layout, "field 'babyHeightLayout' and method 'onViewClicked'");
    target.babyHeightLayout = Utils.castView(view, R.id.baby_height_layout, "field 'babyHeightLayout'", RelativeLayout.class);
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconWeight = Utils.findRequiredViewAsType(source, R.id.icon_weight, "field 'iconWeight'", ImageView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'textWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baby_weight_layout, "field 'babyWeightLayout' and method 'onViewClicked'");
    target.babyWeightLayout = Utils.castView(view, R.id.baby_weight_layout, "field 'babyWeightLayout'", RelativeLayout.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // babyInfoNext is clickable and sits directly before llBabyInfoContext in the same group.
    view = Utils.findRequiredView(source, R.id.baby_info_next, "field 'babyInfoNext' and method 'onViewClicked'");
    target.babyInfoNext = Utils.castView(view, R.id.baby_info_next, "field 'babyInfoNext'", TextView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBabyInfoContext is a LinearLayout with no listener, like the other two context containers.
    target.llBabyInfoContext = Utils.findRequiredViewAsType(source, R.id.ll_baby_info_context, "field 'llBabyInfoContext'", LinearLayout.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.title3Complete = Utils.findRequiredViewAsType(source, R.id.title3_complete, "field 'title3Complete'", ImageView.class);
    // The header of the third group of views is clickable, the same pattern as llChooseSexTitle
    // and llBabyInfoTitle.
    view = Utils.findRequiredView(source, R.id.ll_baby_relation_title, "field 'llBabyRelationTitle' and method 'onViewClicked'");
    target.llBabyRelationTitle = Utils.castView(view, R.id.ll_baby_relation_title, "field 'llBabyRelationTitle'", RelativeLayout.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iconDad and iconMom are clickable. Their dadChoosed and momChoosed companions are plain
    // ImageViews.
    view = Utils.findRequiredView(source, R.id.icon_dad, "field 'iconDad' and method 'onViewClicked'");
    target.iconDad = Utils.castView(view, R.id.icon_dad, "field 'iconDad'", ImageView.class);
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dadChoosed = Utils.findRequiredViewAsType(source, R.id.dad_choosed, "field 'dadChoosed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_mom, "field 'iconMom' and method 'onViewClicked'");
    target.iconMom = Utils.castView(view, R.id.icon_mom, "field 'iconMom'", ImageView.class);
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.momChoosed = Utils.findRequiredViewAsType(source, R.id.mom_choosed, "field 'momChoosed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_baby_relation_next, "field 'llBabyRelationNext' and method 'onViewClicked'");
    target.llBabyRelationNext = Utils.castView(view, R.id.ll_baby_relation_next, "field 'llBabyRelationNext'", TextView.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBabyRelationContext = Utils.findRequiredViewAsType(source, R.id.ll_baby_relation_context, "field 'llBabyRelationContext'", LinearLayout.class);
    // iconGrandpa, iconGrandma, iconGrandfather and iconGrandmather each pair with a non-clickable
    // ImageView bound right after them.
    view = Utils.findRequiredView(source, R.id.icon_grandpa, "field 'iconGrandpa' and method 'onViewClicked'");
    target.iconGrandpa = Utils.castView(view, R.id.icon_grandpa, "field 'iconGrandpa'", ImageView.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name grandpaChooesd and the id grandpa_chooesd are spelled the same way here, so
    // both must keep that spelling for the lookup and the assignment to compile and match.
    target.grandpaChooesd = Utils.findRequiredViewAsType(source, R.id.grandpa_chooesd, "field 'grandpaChooesd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_grandma, "field 'iconGrandma' and method 'onViewClicked'");
    target.iconGrandma = Utils.castView(view, R.id.icon_grandma, "field 'iconGrandma'", ImageView.class);
    view7f090179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grandmaChoosed = Utils.findRequiredViewAsType(source, R.id.grandma_choosed, "field 'grandmaChoosed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_grandfather, "field 'iconGrandfather' and method 'onViewClicked'");
    target.iconGrandfather = Utils.castView(view, R.id.icon_grandfather, "field 'iconGrandfather'", ImageView.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grandfatherChoosed = Utils.findRequiredViewAsType(source, R.id.grandfather_choosed, "field 'grandfatherChoosed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.icon_grandmather, "field 'iconGrandmather' and method 'onViewClicked'");
    target.iconGrandmather = Utils.castView(view, R.id.icon_grandmather, "field 'iconGrandmather'", ImageView.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grandmatherChoosed = Utils.findRequiredViewAsType(source, R.id.grandmather_choosed, "field 'grandmatherChoosed'", ImageView.class);
    // The description names the field iconZidingyiAdd while the id is icon_zidingyi. Only the id
    // drives the lookup; the description affects error text only.
    view = Utils.findRequiredView(source, R.id.icon_zidingyi, "field 'iconZidingyiAdd' and method 'onViewClicked'");
    target.iconZidingyiAdd = Utils.castView(view, R.id.icon_zidingyi, "field 'iconZidingyiAdd'", ImageView.class);
    view7f090185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_zidingyi_choosed and tv_zidingyi have no listener and are nulled in unbind like the other
    // fields.
    target.rl_zidingyi_choosed = Utils.findRequiredViewAsType(source, R.id.rl_zidingyi_choosed, "field 'rl_zidingyi_choosed'", RelativeLayout.class);
    target.tv_zidingyi = Utils.findRequiredViewAsType(source, R.id.tv_zidingyi, "field 'tv_zidingyi'", TextView.class);
    // iv_none is bound only for its click. No activity field receives it, so the View field
    // assigned below is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_none, "method 'onViewClicked'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once per instance, after which the activity's bound fields read as
   * null.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before this.target is cleared, so the statements below can
    // still reach the activity.
    AddBabyViewActivity target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double-unbind bugs in
    // the caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above, even if one of
    // the following statements throws.
    this.target = null;

    // Nulling every bound field lets the views be collected once the activity stops referencing
    // them. Any use of these fields after unbind gets null.
    target.back = null;
    target.titlebar = null;
    target.title = null;
    target.title1 = null;
    target.text1 = null;
    target.title1Complete = null;
    target.llChooseSexTitle = null;
    target.ivBoy = null;
    target.noneChoosed = null;
    target.boyChoosed = null;
    target.ivGirl = null;
    target.girlChoosed = null;
    target.babyGenderNext = null;
    target.llChooseSexContext = null;
    target.title2 = null;
    target.text2 = null;
    target.title2Complete = null;
    target.llBabyInfoTitle = null;
    target.delete = null;
    target.babyName = null;
    target.babyNameLayout = null;
    target.iconBirthday = null;
    target.textBirthday = null;
    target.babyBirthLayout = null;
    target.iconHeight = null;
    target.textHeight = null;
    target.babyHeightLayout = null;
    target.iconWeight = null;
    target.textWeight = null;
    target.babyWeightLayout = null;
    target.babyInfoNext = null;
    target.llBabyInfoContext = null;
    target.title3 = null;
    target.text3 = null;
    target.title3Complete = null;
    target.llBabyRelationTitle = null;
    target.iconDad = null;
    target.dadChoosed = null;
    target.iconMom = null;
    target.momChoosed = null;
    target.llBabyRelationNext = null;
    target.llBabyRelationContext = null;
    target.iconGrandpa = null;
    target.grandpaChooesd = null;
    target.iconGrandma = null;
    target.grandmaChoosed = null;
    target.iconGrandfather = null;
    target.grandfatherChoosed = null;
    target.iconGrandmather = null;
    target.grandmatherChoosed = null;
    target.iconZidingyiAdd = null;
    target.rl_zidingyi_choosed = null;
    target.tv_zidingyi = null;

    // Each listener must be detached because the anonymous listeners capture the target. Left in
    // place, they would keep the activity reachable from the views, and clicks after unbind would
    // still call onViewClicked.
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    view7f09006b.setOnClickListener(null);
    view7f09006b = null;
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
    view7f090185.setOnClickListener(null);
    view7f090185 = null;
    // iv_none's listener is cleared the same way even though it never had an activity field.
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
  }
}
