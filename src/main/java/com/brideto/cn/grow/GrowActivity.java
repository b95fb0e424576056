/*
 * Shows the baby's height and weight curves. onResume calls requestDate, which asks the presenter
 * for both lists after one second. The inherited callback stores each reply and calls initDate,
 * which redraws every chart whose list is not empty. Chart taps arrive as MessageEvents on the
 * main thread and, when CanShow allows, open the inherited edit dialog for the tapped month. A
 * successful edit then calls requestDate again.
 */
package com.brideto.cn.grow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.brideto.cn.R;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.brideto.cn.utils.MPChartHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GrowActivity extends BaseActivity {


    @BindView(R.id.recordweight)
    TextView recordweight;
    @BindView(R.id.weightChart)
    LineChart weightChart;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.record_height)
    TextView recordHeight;
    @BindView(R.id.heightChart)
    LineChart heightChart;
    /**
     * These must equal AddGrowActivity's RECORDHEIGHT and RECORDWEIGHT, because that screen
     * switches on the "flag" extra.
     */
    private int RECORDHEIGHT=1;
    private int RECORDWEIGHT=2;


    private String babyId;
    private String appuserid;
    private String token;
    private String deviceid;

    /**
     * Saves the four intent values so that onCreate can restore them when the activity is
     * recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("babyId",babyId);
        outState.putSerializable("deviceid",deviceid);
        outState.putSerializable("appuserid",appuserid);
        outState.putSerializable("token",token);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so chart events are received only while
        // this activity exists.
        EventBus.getDefault().register(this);
        // Saved state wins over the intent. Without either source, the four ids stay null and are
        // sent as null.
        if (savedInstanceState != null){
            babyId=savedInstanceState.getString("babyId");
            appuserid= savedInstanceState.getString("appuserid");
            deviceid=savedInstanceState.getString("deviceid");
            token=savedInstanceState.getString("token");
        }else{
        deviceid=getIntent().getStringExtra("deviceid");
        babyId=getIntent().getStringExtra("babyId");
        appuserid=getIntent().getStringExtra("appuserid");
        token=getIntent().getStringExtra("token");}
        setContentView(R.layout.activity_grow);
        ButterKnife.bind(this);
        // Any plain click on a chart sets CanShow back to true, so the next tap event can open the
        // edit dialog.
        weightChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanShow = true;
            }
        });
        heightChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CanShow = true;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddGrowActivity, so a reading that was
        // just added gets fetched.
        requestDate();
    }

    @Override
    public void requestDate() {
        super.requestDate();
        // Posted through the back view's handler, so the two requests start on the main thread one
        // second later. Each resume or edit queues another pair.
        back.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGrowPresenter.GetListHeight(babyId,appuserid,token);
                mGrowPresenter.GetListWeight(babyId,appuserid,token);
            }
        },1000);

    }



    @OnClick({R.id.back, R.id.record_height, R.id.recordweight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.record_height:
                // Opens the entry screen in height mode; the weight button below opens it in
                // weight mode.
                startActivity(new Intent(this, AddGrowActivity.class).putExtra("flag", RECORDHEIGHT));
                break;
            case R.id.recordweight:
                startActivity(new Intent(this, AddGrowActivity.class).putExtra("flag", RECORDWEIGHT));
                break;
            default:
                break;
        }
    }


    @Override
    public void initDate() {
        super.initDate();


        // Each chart gets parallel lists: month labels for x and parsed values for y, in reply
        // order.
        List<Float> weightydata =new ArrayList<>();
        List<Float> heightydata =new ArrayList<>();
        List<String> weightxdata=new ArrayList<>();
        List<String> heightxdata=new ArrayList<>();

        MPChartHelper.setContext(this);


        // An empty list leaves its chart as it was, so an empty reply never clears a drawn curve.
        if (listWeight.size()!=0) {
            for (int i = 0; i < listWeight.size(); i++) {
                // Each x label is showmonth followed by the localized month word.
                weightxdata.add(listWeight.get(i).getShowmonth()+getResources().getString(R.string.month));
                // A missing weight is written back into the entry as "0", so that point plots at
                // zero.
                if (listWeight.get(i).getWeight()==null){
                    listWeight.get(i).setWeight("0");
                }
                weightydata.add(Float.parseFloat(listWeight.get(i).getWeight()));}
            MPChartHelper.setLineChart(weightChart, weightxdata, weightydata, getResources().getString(R.string.weight_curve), true, "kg");

        }
        if (listHeight.size()!=0) {
            for (int i = 0; i < listHeight.size(); i++) {
                heightxdata.add(listHeight.get(i).getShowmonth()+getResources().getString(R.string.month));

                // The height branch applies the same rule: a null height is stored as "0" before
                // parsing.
                if (listHeight.get(i).getHeight()==null){
                    listHeight.get(i).setHeight(Integer.toString(0));
                }
                heightydata.add(Float.parseFloat(listHeight.get(i).getHeight()));}
            MPChartHelper.setLineChart(heightChart, heightxdata, heightydata, getResources().getString(R.string.height_curve), true, "cm");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
    /**
     * The greenrobot EventBus used here finds this handler by its name and delivers events on the
     * main thread.
     */
    public void onEventMainThread(MessageEvent event) {
        switch (event.messageType){
            case MessageType.ClickWeightLineChart:
                //////点击体重曲线图获取月份
                System.out.println("zcqClickWeightLineChart"+event.milkRecordDay);
                // milkRecordDay carries the tapped x value. Rounding 2.6 gives index 3, which is
                // the index getShowMonth uses too, so the month and the id come from the same
                // entry.
                int rightindex=Math.round(event.milkRecordDay);
                // While CanShow is false, taps are dropped until a chart click or a new activity
                // sets it back.
                if (CanShow){
                    showDataDialog(2,getShowMonth(2,event.milkRecordDay),listWeight.get(rightindex).getId());
                    CanShow = false;
                }
                break;
            case MessageType.ClickHeightLineChart:
                //////点击身高曲线图获取月份
                System.out.println("zcqClickHeightLineChart"+event.milkRecordDay);
                // Same rounding as the weight case, applied to the height list.
                int rightindexheight=Math.round(event.milkRecordDay);
                if (CanShow){
                    showDataDialog(1,getShowMonth(1,event.milkRecordDay),listHeight.get(rightindexheight).getId());
                    CanShow = false;
                }
                break;

        }
    }
}
