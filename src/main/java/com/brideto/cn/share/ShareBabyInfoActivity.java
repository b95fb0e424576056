/*
 * Lets the user pick a relation label, either from six fixed icons or as custom text returned by
 * ZiDingYiActivity, and enter a phone number. Both are sent to SharePresenter with the app's
 * stored user id and token. Tapping an icon moves the single check mark and overwrites relation.
 * Confirm validates the number first, and the outcome arrives through BaseActivity's callback.
 */
package com.brideto.cn.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.ZiDingYiActivity;
import com.tuya.smart.android.demo.TuyaSmartApp;

public class ShareBabyInfoActivity extends BaseActivity {
    private TuyaSmartApp application;
    private String newappuserid;
    /**
     * This relation is sent if Confirm is pressed before any icon or custom label is chosen.
     */
    private String relation = "妈妈";

    @BindView(R.id.newappuserid)
    EditText etnewappuserid;
    @BindView(R.id.dad_choosed)
    ImageView dadChoosed;
    @BindView(R.id.mom_choosed)
    ImageView momChoosed;
    @BindView(R.id.grandpa_chooesd)
    ImageView grandpaChooesd;
    @BindView(R.id.grandma_choosed)
    ImageView grandmaChoosed;
    @BindView(R.id.grandfather_choosed)
    ImageView grandfatherChoosed;
    @BindView(R.id.grandmather_choosed)
    ImageView grandmatherChoosed;
    @BindView(R.id.rl_zidingyi_choosed)
    RelativeLayout rl_zidingyi_choosed;
    @BindView(R.id.tv_zidingyi)
    TextView tv_zidingyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_babyinfo);
        // Binding must follow setContentView, since it looks the views up in the inflated layout
        // and wires the click handler below.
        ButterKnife.bind(this);
        application = (TuyaSmartApp) getApplication();

    }


    @OnClick({R.id.back, R.id.icon_mom, R.id.icon_dad, R.id.icon_grandpa, R.id.icon_grandma, R.id.icon_grandfather, R.id.icon_grandmather,R.id.icon_zidingyi,R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.icon_mom:
                setVisiable(momChoosed);
                relation ="妈妈";
                break;
            case R.id.icon_dad:
                setVisiable(dadChoosed);
                relation ="爸爸";
                break;
            case R.id.icon_grandpa:
                setVisiable(grandpaChooesd);
                relation ="爷爷";
                break;
            case R.id.icon_grandma:
                setVisiable(grandmaChoosed);
                relation ="奶奶";
                break;
            case R.id.icon_grandfather:
                setVisiable(grandfatherChoosed);
                relation ="外公";
                break;
            case R.id.icon_grandmather:
                setVisiable(grandmatherChoosed);
                relation ="外婆";
                break;
            case R.id.icon_zidingyi:
                Intent intent =new Intent(ShareBabyInfoActivity.this, ZiDingYiActivity.class);
                // The custom label comes back in onActivityResult, which reads the "result" extra.
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_confirm:
                // Invalid input only shows a toast; nothing is sent and relation is kept.
                if (!isMobileNO(etnewappuserid.getText().toString())){
                    showToast("请输入正确的手机号");
                }else {
                    newappuserid = etnewappuserid.getText().toString();
                    // The request runs asynchronously; on success the BaseActivity callback shows
                    // a toast and finishes this screen.
                    mSharePresenter.SharebabyInfo(application.getAppuserid(), newappuserid, relation, application.getToken());
                }
                break;
        }
    }

    /**
     * Hides the six icon check marks and the custom marker, then shows the given view. The result is a single visible
     * marker.
     */
    private void setVisiable(View view) {
        dadChoosed.setVisibility(View.GONE);
        momChoosed.setVisibility(View.GONE);
        grandpaChooesd.setVisibility(View.GONE);
        grandmaChoosed.setVisibility(View.GONE);
        grandfatherChoosed.setVisibility(View.GONE);
        grandmatherChoosed.setVisibility(View.GONE);
        rl_zidingyi_choosed.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so any child returning RESULT_OK is treated as the custom
        // pick; the same label is stored as relation and shown beside its marker.
        if (resultCode == RESULT_OK) {
            relation = data.getStringExtra("result");
            tv_zidingyi.setText(data.getStringExtra("result"));
            setVisiable(rl_zidingyi_choosed);
        }
    }

    public boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits starting with 1 and then 3, 5 or 8: "13812345678" passes,
        // "12812345678" fails on the second digit, and "1381234567" is one digit short.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][358]\\d{9}");
    }

}
