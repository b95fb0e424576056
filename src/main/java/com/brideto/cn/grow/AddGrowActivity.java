/*
 * Screen for entering one height or weight reading. The launching intent's "flag" picks the mode,
 * defaulting to height, and initView relabels the form to match. The save button sends the rounded
 * value to the inherited mGrowPresenter, along with the baby id, user id and token taken from the
 * application. The reply comes back through BaseActivity's callback, whose add branch finishes
 * this activity when the server reports success.
 */
package com.brideto.cn.grow;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.tuya.smart.android.demo.TuyaSmartApp;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddGrowActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.unit)
    TextView unit;
    private int flag;
    public static final int RECORDHEIGHT = 1;
    public static final int RECORDWEIGHT = 2;
    private TuyaSmartApp application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This class has its own application field, which hides the one BaseActivity sets. Both
        // hold the same application object.
        application = (TuyaSmartApp) getApplication();
        setContentView(R.layout.activity_add_grow);
        ButterKnife.bind(this);
        // A flag matching neither constant leaves the layout's default labels, and makes save do
        // nothing.
        flag = getIntent().getIntExtra("flag", RECORDHEIGHT);
        initView(flag);
    }

    private void initView(int flag) {
        // The date label shows today as yyyy-MM-dd. It is display only, because save sends no date
        // with the value.
        SimpleDateFormat sdf  =   new SimpleDateFormat( "yyyy-MM-dd" );
        Date date =   new Date(System.currentTimeMillis());

        tvDate .setText(sdf.format(date));
        switch (flag){
            case RECORDHEIGHT:
                title.setText(getResources().getString(R.string.height_record));
                tvWeight.setText(getResources().getString(R.string.height));
                etWeight.setHint(getResources().getString(R.string.input_hight_value));
                unit.setText("CM");
                break;
            case RECORDWEIGHT:
                title.setText(getResources().getString(R.string.weight_record));
                tvWeight.setText(getResources().getString(R.string.weight));
                etWeight.setHint(getResources().getString(R.string.input_weight_value));
                unit.setText("KG");
                break;
        }
    }






    @OnClick({R.id.back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                switch (flag){
                    case RECORDHEIGHT:
                        // Input without a digit (empty, or a point alone) sends nothing. Otherwise the
                        // value is rounded to one decimal and sent as text, so 72.35 goes out as "72.4".
                        if(etWeight.getText().toString().matches(".*\\d.*"))
                        mGrowPresenter.AddBabyGrowHeight(application.getBabyInfo().getId(),round(Double.parseDouble(etWeight.getText().toString()),1)+"",application.getAppuserid(),application.getToken());
                        break;
                    case RECORDWEIGHT:
                        // Same digit guard and one-decimal rounding as the height branch, but sent
                        // through AddBabyGrowWeight.
                        if(etWeight.getText().toString().matches(".*\\d.*"))
                         mGrowPresenter.AddBabyGrowWeight(application.getBabyInfo().getId(),round(Double.parseDouble(etWeight.getText().toString()),1)+"",application.getAppuserid(),application.getToken());
                        break;

                }

                break;
            default:
                break;
        }
    }

    /**
     * Rounds half up to scale decimals; a negative scale is rejected. Building the BigDecimal from
     * Double.toString keeps the shortest decimal text. So 2.675 becomes 2.68, rather than the 2.67
     * that the binary value 2.67499… would give.
     */
    public double round(double d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(d));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale simply applies the scale with HALF_UP rounding.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
