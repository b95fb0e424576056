/*
 * Shows MilkInfoTime entries in a vertical RecyclerView and handles three clicks: back closes the
 * screen, add_powerinfo opens AddMilkInfoActivity, and scan starts MipcaActivityCapture for a
 * result. onCreate sets the layout, binds the views and only then fills the list, because
 * rvPowerinfo stays null until binding has run.
 */
package com.brideto.cn.powerinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.brideto.cn.powerinfo.adapter.MilkInfoListAdapter;
import com.brideto.cn.powerinfo.addmilk.AddMilkInfoActivity;
import com.brideto.cn.powerinfo.entity.MilkInfoTime;

import java.util.ArrayList;
import java.util.List;

public class MilkInfoActivityold extends BaseActivity {
    /**
     * Request code shared by the scan click and onActivityResult, so a returning result can be
     * matched to the scan request.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;

    private MilkInfoListAdapter adapter;
    private List<MilkInfoTime> traceList = new ArrayList<>(10);

    @BindView(R.id.rvPowerinfo)
    RecyclerView rvPowerinfo;
    @BindView(R.id.ll_warning)
    LinearLayout ll_warning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milk_info);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        traceList.add(new MilkInfoTime("7月"));
        traceList.add(new MilkInfoTime("6月"));


        adapter = new MilkInfoListAdapter(this, traceList);
        // A RecyclerView lays out no rows without a layout manager; this one stacks them
        // vertically.
        rvPowerinfo.setLayoutManager(new LinearLayoutManager(this));
        rvPowerinfo.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                // Only an OK result for the scan request gets this far; cancelled results and
                // other request codes do nothing.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.add_powerinfo, R.id.scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_powerinfo:
                startActivity(new Intent(this, AddMilkInfoActivity.class));
                break;
            case R.id.scan:
                Intent intent = new Intent();
                intent.setClass(MilkInfoActivityold.this, MipcaActivityCapture.class);
                // With CLEAR_TOP, if that activity is already in the task, the activities above it
                // are closed and it comes forward instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                break;
        }
    }
}
