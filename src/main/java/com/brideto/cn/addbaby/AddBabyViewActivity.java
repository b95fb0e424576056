/*
 * Runs a three-step form for adding a baby: gender, then details (name, birth date, height,
 * weight), then the adult's relation to the baby. Each step has a title row that shows or hides
 * its content panel, and a boolean flag per step records whether that panel is open. The choices
 * build up in one MilkBabyInfo object, which initView fills with defaults. The birth date comes
 * from a wheel picker shown in a bottom popup. The relation comes either from a preset icon or
 * from custom text returned by ZiDingYiActivity. The final step checks the fields and passes them,
 * with the user id and token from TuyaSmartApp, to mBabyPresenter.AddBabyInfo.
 */
package com.brideto.cn.addbaby;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.widget.ArrayWheelAdapter;
import com.brideto.cn.widget.NumericWheelAdapter;
import com.brideto.cn.widget.OnWheelScrollListener;
import com.brideto.cn.widget.WheelView;
import com.tuya.smart.android.demo.TuyaSmartApp;

import java.util.Calendar;

/**
 * Form state lives across clicks here: the three *Visable flags must stay in step with their
 * panels' visibility, and babyInfo keeps the chosen values until the last step sends them.
 */
public class AddBabyViewActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title1_complete)
    ImageView title1Complete;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.boy_choosed)
    ImageView boyChoosed;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.girl_choosed)
    ImageView girlChoosed;
    @BindView(R.id.none_choosed)
    ImageView noneChoosed;
    @BindView(R.id.ll_choose_sex_title)
    RelativeLayout llChooseSexTitle;
    @BindView(R.id.baby_gender_next)
    TextView babyGenderNext;
    @BindView(R.id.ll_choose_sex_context)
    LinearLayout llChooseSexContext;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title2_complete)
    ImageView title2Complete;
    @BindView(R.id.baby_name_layout)
    RelativeLayout babyNameLayout;
    @BindView(R.id.baby_birth_layout)
    RelativeLayout babyBirthLayout;
    @BindView(R.id.baby_height_layout)
    RelativeLayout babyHeightLayout;
    @BindView(R.id.baby_info_next)
    TextView babyInfoNext;
    @BindView(R.id.ll_baby_info_context)
    LinearLayout llBabyInfoContext;
    @BindView(R.id.icon_mom)
    ImageView iconMom;
    @BindView(R.id.mom_choosed)
    ImageView momChoosed;
    @BindView(R.id.icon_dad)
    ImageView iconDad;
    @BindView(R.id.dad_choosed)
    ImageView dadChoosed;
    @BindView(R.id.icon_grandpa)
    ImageView iconGrandpa;
    @BindView(R.id.grandpa_chooesd)
    ImageView grandpaChooesd;
    @BindView(R.id.icon_grandma)
    ImageView iconGrandma;
    @BindView(R.id.grandma_choosed)
    ImageView grandmaChoosed;
    @BindView(R.id.icon_grandfather)
    ImageView iconGrandfather;
    @BindView(R.id.grandfather_choosed)
    ImageView grandfatherChoosed;
    @BindView(R.id.icon_grandmather)
    ImageView iconGrandmather;
    @BindView(R.id.grandmather_choosed)
    ImageView grandmatherChoosed;
    @BindView(R.id.icon_zidingyi)
    ImageView iconZidingyiAdd;
    @BindView(R.id.tv_zidingyi)
    TextView tv_zidingyi;
    @BindView(R.id.rl_zidingyi_choosed)
    RelativeLayout rl_zidingyi_choosed;
    @BindView(R.id.ll_baby_relation_next)
    TextView llBabyRelationNext;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.ll_baby_relation_title)
    RelativeLayout llBabyRelationTitle;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title3_complete)
    ImageView title3Complete;
    @BindView(R.id.ll_baby_info_title)
    RelativeLayout llBabyInfoTitle;
    @BindView(R.id.ll_baby_relation_context)
    LinearLayout llBabyRelationContext;
    @BindView(R.id.icon_birthday)
    ImageView iconBirthday;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.baby_name)
    EditText babyName;
    @BindView(R.id.text_birthday)
    TextView textBirthday;
    @BindView(R.id.icon_weight)
    ImageView iconWeight;
    @BindView(R.id.text_weight)
    EditText textWeight;
    @BindView(R.id.baby_weight_layout)
    RelativeLayout babyWeightLayout;
    @BindView(R.id.icon_height)
    ImageView iconHeight;
    @BindView(R.id.text_height)
    EditText textHeight;
    /**
     * Points to the popup on screen; showPopwindow assigns it and its dismiss listener sets it
     * back to null, so the picker's set and cancel buttons dismiss whichever popup is open.
     */
    PopupWindow menuWindow;
    /**
     * Gives access to the logged-in user id, the token and the list of existing babies used by
     * checkname.
     */
    private TuyaSmartApp application;
    private MilkBabyInfo babyInfo;
    /**
     * These wheels belong to the birth-date popup and are reassigned each time getBirthPick
     * inflates a new layout, so scrollListener and initDay always act on the latest popup.
     */
    private WheelView year;
    private WheelView month;
    private WheelView day;
    private WheelView height;
    private WheelView weight;
    /**
     * The gender step starts open and the other two start closed; the title toggles read these
     * flags rather than the views, so every visibility change to a panel must also update its
     * flag.
     */
    private boolean genderVisable = true;
    private boolean infoVisable = false;
    private boolean relationVisable = false;
    private LayoutInflater inflater = null;
    String[] weightarr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (TuyaSmartApp) getApplication();
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        setContentView(R.layout.activity_add_baby);
        ButterKnife.bind(this);
        initView();
        weightarr = getResources().getStringArray(R.array.weight);

    }

    /**
     * Fills babyInfo with the defaults boy and mama, so the form still sends a sex and a relation
     * if the user never taps those icons.
     */
    private void initView() {
        title.setText(getResources().getString(R.string.add_baby));
        babyInfo = new MilkBabyInfo();
        babyInfo.setSex(getResources().getString(R.string.boy));
        babyInfo.setRelation(getResources().getString(R.string.mama));

    }


    /**
     * One handler for all the listed click ids; it branches on the clicked view's id.
     */
    @OnClick({R.id.back, R.id.ll_baby_relation_title, R.id.ll_baby_info_title, R.id.ll_choose_sex_title, R.id.iv_boy, R.id.iv_girl,R.id.iv_none,
            R.id.ll_baby_relation_next,  R.id.baby_info_next, R.id.baby_gender_next, R.id.icon_mom, R.id.icon_dad,
            R.id.icon_grandmather, R.id.icon_grandpa, R.id.icon_grandfather, R.id.icon_grandma, R.id.icon_zidingyi, R.id.delete, R.id.baby_birth_layout,
            R.id.baby_height_layout, R.id.baby_name_layout, R.id.baby_weight_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each title row toggles its panel: an open panel (flag true) is hidden, a closed one
            // is shown, and then the flag is flipped.
            case R.id.ll_choose_sex_title:
                if (genderVisable) {
                    llChooseSexContext.setVisibility(View.GONE);
                } else {
                    llChooseSexContext.setVisibility(View.VISIBLE);
                }
                genderVisable = !genderVisable;
                break;
            case R.id.ll_baby_info_title:
                if (infoVisable) {
                    llBabyInfoContext.setVisibility(View.GONE);
                } else {
                    llBabyInfoContext.setVisibility(View.VISIBLE);
                }
                infoVisable = !infoVisable;
                break;

            case R.id.ll_baby_relation_title:
                if (relationVisable) {
                    llBabyRelationContext.setVisibility(View.GONE);
                } else {
                    llBabyRelationContext.setVisibility(View.VISIBLE);
                }
                relationVisable = !relationVisable;
                break;
            // Each gender choice shows one check mark, hides the other two and stores the matching
            // localized string as the sex.
            case R.id.iv_boy:
                boyChoosed.setVisibility(View.VISIBLE);
                babyInfo.setSex(getResources().getString(R.string.boy));
                girlChoosed.setVisibility(View.INVISIBLE);
                noneChoosed.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_girl:
                boyChoosed.setVisibility(View.INVISIBLE);
                noneChoosed.setVisibility(View.INVISIBLE);
                girlChoosed.setVisibility(View.VISIBLE);
                babyInfo.setSex(getResources().getString(R.string.girl));
                break;
            case R.id.iv_none:
                noneChoosed.setVisibility(View.VISIBLE);
                babyInfo.setSex(getResources().getString(R.string.none_baby));
                girlChoosed.setVisibility(View.INVISIBLE);
                boyChoosed.setVisibility(View.INVISIBLE);
                break;
            // Marks the gender step complete, closes it and opens the details step, setting both
            // flags so the next title click closes the panel instead of reopening it.
            case R.id.baby_gender_next:
                title1Complete.setVisibility(View.VISIBLE);
                llChooseSexContext.setVisibility(View.GONE);
                genderVisable = false;
                infoVisable = true;
                llBabyInfoContext.setVisibility(View.VISIBLE);
                break;
            // The form moves on only if checkname passes; otherwise the panel stays open, because
            // checkname has already shown the reason in a toast.
            case R.id.baby_info_next:
                if (checkname()) {
                    title2Complete.setVisibility(View.VISIBLE);
                    llBabyInfoContext.setVisibility(View.GONE);
                    infoVisable = false;
                    relationVisable = true;
                    llBabyRelationContext.setVisibility(View.VISIBLE);
                }

                break;
            // Each preset relation moves the check mark through relationUIUpdate and stores the
            // localized relation text, replacing any custom text set earlier by onActivityResult.
            case R.id.icon_mom:
                relationUIUpdate(momChoosed);
                babyInfo.setRelation(getResources().getString(R.string.mama));
                break;
            case R.id.icon_dad:
                relationUIUpdate(dadChoosed);
                babyInfo.setRelation(getResources().getString(R.string.baba));
                break;
            case R.id.icon_grandpa:
                relationUIUpdate(grandpaChooesd);
                babyInfo.setRelation(getResources().getString(R.string.papa));

                break;
            case R.id.icon_grandma:
                relationUIUpdate(grandmaChoosed);
                babyInfo.setRelation(getResources().getString(R.string.nana));

                break;
            case R.id.icon_grandfather:
                relationUIUpdate(grandfatherChoosed);
                babyInfo.setRelation(getResources().getString(R.string.grandpa));
                break;
            case R.id.icon_grandmather:
                relationUIUpdate(grandmatherChoosed);
                babyInfo.setRelation(getResources().getString(R.string.grandma));
                break;
            // Opens the custom-relation screen with request code 1; the typed text comes back in
            // onActivityResult.
            case R.id.icon_zidingyi:
                Intent intent = new Intent(AddBabyViewActivity.this, ZiDingYiActivity.class);
                startActivityForResult(intent, 1);
                break;
            // Closes the relation step and marks it complete before validating. The name is copied
            // from the EditText into babyInfo here, which check needs. Weight and height are read
            // directly from their text fields, and the presenter is called only if check returns
            // true.
            case R.id.ll_baby_relation_next:
                title3Complete.setVisibility(View.VISIBLE);
                llBabyRelationContext.setVisibility(View.GONE);
                relationVisable = false;
                babyInfo.setName(babyName.getText().toString());
                if (check()) {
                    mBabyPresenter.AddBabyInfo(babyInfo.getSex(), babyInfo.getName(), babyInfo.getBirth(), application.getAppuserid(), babyInfo.getRelation(), textWeight.getText().toString(), textHeight.getText().toString(), application.getToken());
                }
                break;
            // Clears only the name field; babyInfo's name is updated later at the final step.
            case R.id.delete:
                babyName.setText("");
                break;
            // Builds a new date picker view each time and shows it in the bottom popup.
            case R.id.baby_birth_layout:
                showPopwindow(getBirthPick());
                break;
        }
    }

    private View getWeightPick() {
        View view = inflater.inflate(R.layout.popweightpick, null);
        weight = view.findViewById(R.id.weight);
        weight.setAdapter(new ArrayWheelAdapter<String>(weightarr, 0));//设置数据源
        weight.setLabel("kg     ");//设置单位
        weight.setCyclic(true);//设置可以循环
        weight.setCurrentItem(200);//设置默认项

        TextView textset = view.findViewById(R.id.set);
        TextView textcancel = view.findViewById(R.id.cancel);
        textset.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(View v) {
                String weightstr = weightarr[weight.getCurrentItem()] + "";
                babyInfo.setWeight(weightstr);
                textWeight.setText(weightstr + "kg");
                textWeight.setTextColor(Color.BLACK);
                showToast(weightstr);
                menuWindow.dismiss();

            }
        });


        textcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return view;
    }

    private double oneAfterPoint( double d )
    {
        return Double.parseDouble( String.valueOf( d * 10 ).split( "\\." )[ 0 ] ) / 10;
    }

    private View getHightPick() {

        View view = inflater.inflate(R.layout.popheightpick, null);

        height = view.findViewById(R.id.height);
        height.setAdapter(new NumericWheelAdapter(40, 130));
        height.setLabel("cm  ");//设置单位
        height.setCyclic(true);//设置可以循环
        height.setCurrentItem(25);//设置默认项
        TextView textset = view.findViewById(R.id.set);
        TextView textcancel = view.findViewById(R.id.cancel);
        textset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String heightstr = height.getCurrentItem() + 40 + "";
                babyInfo.setHeight(heightstr);
                textHeight.setText(heightstr + "cm");
                textHeight.setTextColor(Color.BLACK);
                Toast.makeText(AddBabyViewActivity.this, heightstr, Toast.LENGTH_LONG).show();
                menuWindow.dismiss();

            }
        });
        textcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * Hides the soft keyboard first, then shows the view full width at the bottom with the window
     * dimmed to 0.5. The dismiss listener sets the brightness back to 1 and clears menuWindow, so
     * every show is paired with a restore.
     */
    private void showPopwindow(View view) {

        //隐藏软键盘
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        //初始化popupWindows
        menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);//设置PopupWindow可获得焦点
        menuWindow.setBackgroundDrawable(new BitmapDrawable());//设置PopupWindow的背景
        darkenBackground(0.5f);
        menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
                menuWindow=null;
            }
        });
    }

    /**
     * Builds the birth-date picker. The year wheel covers the current year and the 14 years before
     * it, the month wheel covers 1 to 12, and the day wheel is sized for the current month. Set
     * writes the chosen date to the label and to babyInfo.
     */
    private View getBirthPick() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = calendar.get(Calendar.DATE);

        View view = inflater.inflate(R.layout.popbirthpick, null);
        year = view.findViewById(R.id.year);
        // This range holds 15 years, curYear-14 to curYear inclusive, so item index i stands for
        // year curYear-14+i.
        year.setAdapter(new NumericWheelAdapter(curYear - 14, curYear));
        year.setLabel(getResources().getString(R.string.year));
        year.setCyclic(true);//是否可循环滑动
        // Year and month both notify scrollListener, which resizes the day wheel when either
        // stops.
        year.addScrollingListener(scrollListener);


        month = view.findViewById(R.id.month);
        month.setAdapter(new NumericWheelAdapter(1, 12));
        month.setLabel(getResources().getString(R.string.month));
        month.setCyclic(true);
        month.addScrollingListener(scrollListener);


        day = view.findViewById(R.id.day);
        // Must run after day is assigned, because initDay sets the adapter on the day field.
        initDay(curYear, curMonth);
        day.setLabel(getResources().getString(R.string.day));
        day.setCyclic(true);

        // Index 14 is the last year, the current one; month and day indexes start at zero, so
        // today's month and date are each reduced by one.
        year.setCurrentItem(14);//初始化时显示的数据
        month.setCurrentItem(curMonth - 1);
        day.setCurrentItem(curDate - 1);

        TextView textset = view.findViewById(R.id.set);
        TextView textcancel = view.findViewById(R.id.cancel);
        textset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns wheel indexes back into values: year index plus curYear minus 14, and
                // month and day index plus one. For example, indexes 14, 2 and 4 give
                // "curYear-3-5", with no zero padding. curYear is the value captured when the
                // picker was built.
                String Birthday = year.getCurrentItem() + curYear - 14 + "-" + (month.getCurrentItem() + 1) + "-" + (day.getCurrentItem() + 1);

                Toast.makeText(AddBabyViewActivity.this, Birthday, Toast.LENGTH_LONG).show();

                textBirthday.setText(Birthday);
                // Setting the birth date here lets check and checkname pass their birth test,
                // which only checks for null.
                babyInfo.setBirth(Birthday);
                textBirthday.setTextColor(Color.BLACK);
                menuWindow.dismiss();
            }
        });
        textcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * Returns the number of days in month 1 to 12. Months 1, 3, 5, 7, 8, 10 and 12 give 31. Month
     * 2 gives 29 when year % 4 is 0 and 28 otherwise. Any other month gives 30. For example,
     * getDay(y, 2) with y % 4 == 1 returns 28.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean leapYear = false;
        switch (year % 4) {
            case 0:
                leapYear = true;
                break;
            default:
                leapYear = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = leapYear ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Registered on the year and month wheels only. When either stops scrolling, it rebuilds the
     * day adapter for the newly selected year and month.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // the year wheel starts 14 years before the current year
            int n_year = year.getCurrentItem() + Calendar.getInstance().get(Calendar.YEAR) - 14;//年
            // Month indexes start at zero, so index 1 means February, which makes getDay return 28
            // or 29.
            int n_month = month.getCurrentItem() + 1;//月

            initDay(n_year, n_month);

        }
    };

    /**
     * Replaces the day wheel's adapter with 1 to getDay(year, month), shown as two digits, such as
     * 04. For example, month 4 gives 1 to 30.
     */
    private void initDay(int year, int month) {
        day.setAdapter(new NumericWheelAdapter(1, getDay(year, month), "%02d"));
    }

    /**
     * Hides every relation check mark, the custom row included, then shows only the given one, so
     * at most one relation is marked.
     */
    private void relationUIUpdate(ImageView view) {
        rl_zidingyi_choosed.setVisibility(View.INVISIBLE);
        dadChoosed.setVisibility(View.INVISIBLE);
        momChoosed.setVisibility(View.INVISIBLE);
        grandfatherChoosed.setVisibility(View.INVISIBLE);
        grandmatherChoosed.setVisibility(View.INVISIBLE);
        grandpaChooesd.setVisibility(View.INVISIBLE);
        grandmaChoosed.setVisibility(View.INVISIBLE);
        view.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. The custom relation text
        // arrives in the "result" extra and replaces the preset choice.
        if (resultCode == RESULT_OK){
            babyInfo.setRelation(data.getStringExtra("result"));
            tv_zidingyi.setText(data.getStringExtra("result"));
            // Same hiding as relationUIUpdate, except that the custom row is the one shown
            // afterwards.
            dadChoosed.setVisibility(View.INVISIBLE);
            momChoosed.setVisibility(View.INVISIBLE);
            grandfatherChoosed.setVisibility(View.INVISIBLE);
            grandmatherChoosed.setVisibility(View.INVISIBLE);
            grandpaChooesd.setVisibility(View.INVISIBLE);
            grandmaChoosed.setVisibility(View.INVISIBLE);
            rl_zidingyi_choosed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Final-step check: needs a non-empty name and a chosen birth date. babyInfo's name must be
     * set before this runs, since equals is called on it.
     */
    private boolean check() {
        if (babyInfo.getName().equals("")) {
            showToast(getResources().getString(R.string.input_name_hint));
            return false;
        } else if (babyInfo.getBirth() == null) {
            showToast(getResources().getString(R.string.input_birday_hint));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Details-step check. It first rejects a name that matches a stored baby with a different id.
     * It then needs a name, a birth date, a height from 25 to 130 and a weight of at most 60,
     * clearing any field that is out of range. Heights and weights go through Float.parseFloat, so
     * those fields are expected to hold plain numbers.
     */
    private boolean checkname() {
        if (application.getBabyInfoList() != null){
            for (int i = 0; i < application.getBabyInfoList().size(); i++) {
                String babyname = application.getBabyInfoList().get(i).getName();
                String id = application.getBabyInfoList().get(i).getId();
                // A match whose id equals babyInfo's id is allowed, so an entry is not counted as
                // a duplicate of itself.
                if (babyName.getText().toString().equals(babyname) && !id.equals(babyInfo.getId())) {
                    showToast(getResources().getString(R.string.baby_name_hasdone));
                    return false;
                }

            }
        }
        if (babyName.getText().toString().equals("")) {
            showToast(getResources().getString(R.string.input_name_hint));
            return false;
        } else if (babyInfo.getBirth() == null) {
            showToast(getResources().getString(R.string.input_birday_hint));
            return false;
        } else if ("".equals(textHeight.getText().toString())) {
            showToast(getResources().getString(R.string.input_height_hint));
            return false;
        } else if (Float.parseFloat(textHeight.getText().toString()) > 130) {
            showToast(getResources().getString(R.string.range_height));
            textHeight.setText("");
            return false;
        } else if (Float.parseFloat(textHeight.getText().toString()) < 25) {
            showToast(getResources().getString(R.string.range_height));
            textHeight.setText("");
            return false;
        } else if ("".equals(textWeight.getText().toString())) {
            showToast(getResources().getString(R.string.input_weight_hint));
            return false;
        } else if (Float.parseFloat(textWeight.getText().toString()) > 60) {
            showToast(getResources().getString(R.string.range_weight));
            textWeight.setText("");
            return false;
        } else {
            return true;
        }
    }


}
