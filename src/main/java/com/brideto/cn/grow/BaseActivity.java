/*
 * Shared base for the growth screens. It owns one GrowPresenter, attaches the BabyView callback in
 * onCreate, and releases the presenter in onDestroy. Replies come back through that callback. A
 * list reply is stored and triggers the initDate hook, an edit triggers the requestDate hook, and
 * an add finishes the activity. getShowMonth and showDataDialog turn a tapped chart point into an
 * edit dialog. Its confirm button sends the typed value with a date worked out from the tapped
 * month.
 */
package com.brideto.cn.grow;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.brideto.cn.grow.entity.AddBabyGrowInfoResponse;
import com.brideto.cn.grow.entity.GrowHeightEntity;
import com.brideto.cn.grow.entity.GrowListHeightResponse;
import com.brideto.cn.grow.entity.GrowListWeightResponse;
import com.brideto.cn.grow.entity.GrowWeightEntity;
import com.tuya.smart.android.demo.TuyaSmartApp;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BaseActivity extends AppCompatActivity {


    public Dialog dialog;
    /**
     * Created during field initialization, before onCreate has run. It is connected to mBabyView
     * only in onCreate.
     */
    public GrowPresenter mGrowPresenter=new GrowPresenter(this);
    /**
     * Both lists start empty. Each successful list reply replaces its list instead of appending to
     * it.
     */
    public List<GrowHeightEntity> listHeight=new ArrayList<>();
    public List<GrowWeightEntity> listWeight=new ArrayList<>();
    public TuyaSmartApp application;

    BabyView mBabyView = new BabyView() {
        @Override
        public void onSuccess(Object data, String tag) {
            // Replies are told apart by class first and by tag only after that, so a list response
            // never reaches the tag checks.
            if (data instanceof GrowListHeightResponse) {
                GrowListHeightResponse response = (GrowListHeightResponse) data;
                // Any other execFlag is ignored without a message. Only the height reply also
                // posts InitGrowLineDate on the event bus.
                if (response.getExecFlag().equals("success")) {
                    listHeight = response.getResult().getList();
                    initDate();
                    EventBus.getDefault().post(new MessageEvent(MessageType.InitGrowLineDate));

                }
            }else if (data instanceof GrowListWeightResponse) {
                GrowListWeightResponse response = (GrowListWeightResponse) data;
                if (response.getExecFlag().equals("success")) {
                    listWeight = response.getResult().getList();
                    initDate();


                }

            }else if (tag.equals("EditBabyGrowHeight")||tag.equals("EditBabyGrowWeight")) {
                AddBabyGrowInfoResponse response= (AddBabyGrowInfoResponse) data;
                if (response.getExecFlag().equals("success")) {
                    requestDate();
                }
            }else if (tag.equals("AddBabyGrowWeight")||tag.equals("AddBabyGrowHeight")) {
                AddBabyGrowInfoResponse response= (AddBabyGrowInfoResponse) data;
                if (response.getExecFlag().equals("success")) {
                    finish();
                }
            }

        }

        @Override
        public void onError(String message) {
            // Errors from any request only show a short toast; no state or list is changed.
            showToast(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGrowPresenter.onCreate();
        mGrowPresenter.attachView(mBabyView);
        // A plain Dialog in NormalDialogStyle. It is built here but not shown by this class.
        dialog = new Dialog(this, R.style.NormalDialogStyle);
        application = (TuyaSmartApp) getApplication();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Hook called after a list reply has been stored. It is empty here, and GrowActivity overrides
     * it to redraw the charts.
     */
    public void initDate() {

    }

    /**
     * Hook called after a successful edit. It is empty here, and GrowActivity overrides it to
     * fetch both lists again.
     */
    public void requestDate() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's onDestory call pairs with the onCreate call made when the activity was
        // created.
        mGrowPresenter.onDestory();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rounds the chart x value to a list index and returns that entry's showmonth padded to two
     * characters. For example, x 2.6 picks index 3, and a month "7" becomes "07". Type 1 reads
     * heights, type 2 reads weights, and any other type gives "". An index past the list end
     * throws IndexOutOfBoundsException.
     */
    public String getShowMonth(int type,float rightindex) {
        String showmonth="";
        if (type==1){
            showmonth+=listHeight.get(Math.round(rightindex)).getShowmonth();
        }
        if (type==2){
            showmonth+=listWeight.get(Math.round(rightindex)).getShowmonth();
        }
        if (showmonth.length()==1){
          showmonth="0"+showmonth;
        }
        return showmonth;
    }
    /**
     * Gate for the edit dialog. GrowActivity opens the dialog only while this is true and then
     * clears it, confirming also clears it, and a plain click on a chart sets it back to true.
     */
    public boolean CanShow = true;
     /**
      * Builds a dialog holding one EditText. The title is picked by the device language (zh, en or
      * ko) and stays empty for any other language. Type 1 gets a height title and every other type
      * a weight title, but confirm sends a request only for types 1 and 2.
      */
     public void showDataDialog(int type,String mon,String id) {
        EditText et = new EditText(this);
        String title = "";
        String language = getResources().getConfiguration().locale.getLanguage();
        switch (language) {
            case "zh":
                if (type==1){
                    title = "修改 " + mon + " 月身高" ;}
                else{
                    title = "修改 " + mon + " 月体重" ;}
                break;
            case "en":
                if (type==1){
                    title = "Mofidy  the height : "  + mon + " Mon" ;}
                else{
                    title ="Mofidy  the weight : "  + mon + " Mon";}
                break;
            case "ko":
                if (type==1){
                    title = mon + " 월 키 수정";}
                else{
                title = mon + " 월 몸무게 수정";}
                break;

        }

        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(title)
                .setView(et)
                .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按下取消按钮调用
                        dialog.dismiss();
                    }
                })

                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按下确定按钮调用
                        String input = et.getText().toString();
                        // The typed text is sent as it is, with no digit check or rounding, unlike
                        // the save path in AddGrowActivity.
                        Toast.makeText(BaseActivity.this, input, Toast.LENGTH_SHORT).show();
                        SimpleDateFormat sdf  =   new SimpleDateFormat("yyyy-MM-dd");
                        Date date =   new Date(System.currentTimeMillis());
                        // Year and month are sliced from today's yyyy-MM-dd text, at characters
                        // 0-3 and 5-6.
                        String year=sdf.format(date).substring(0,4);
                        String month=sdf.format(date).substring(5,7);
                        String creatdate;
                        if (type==1){
                            // A tapped month later than the current one is taken as last year:
                            // with current month 3 and mon "11", creatdate is the previous year
                            // followed by "-11-01". The same month sends today's full date, and an
                            // earlier month sends the first of that month this year. mon is used
                            // as text, so getShowMonth's padding keeps the yyyy-MM-dd form.
                            if (Integer.parseInt(month)< Integer.parseInt(mon)){
                                creatdate=Integer.parseInt(year)-1+"-"+mon+"-"+"01";
                                System.out.println("creatdate=="+creatdate);
                                mGrowPresenter.EditBabyGrowHeight(id,creatdate,application.getBabyInfo().getId(),input,application.getAppuserid(),application.getToken());
                            }
                            else if (Integer.parseInt(month)== Integer.parseInt(mon)){
                                mGrowPresenter.EditBabyGrowHeight(id,sdf.format(date),application.getBabyInfo().getId(),input,application.getAppuserid(),application.getToken());
                            }else if (Integer.parseInt(month)> Integer.parseInt(mon)){
                                creatdate=Integer.parseInt(year)+"-"+mon+"-"+"01";
                                System.out.println("creatdate=="+creatdate);
                                mGrowPresenter.EditBabyGrowHeight(id,creatdate,application.getBabyInfo().getId(),input,application.getAppuserid(),application.getToken());
                            }
                        }
                        // The weight branch applies the same three-way date rule, but calls
                        // EditBabyGrowWeight.
                        if (type==2){
                            if (Integer.parseInt(month)< Integer.parseInt(mon)){
                                creatdate=Integer.parseInt(year)-1+"-"+mon+"-"+"01";
                                System.out.println("creatdate=="+creatdate);
                                mGrowPresenter.EditBabyGrowWeight(id,creatdate,application.getBabyInfo().getId(),input,application.getAppuserid(),application.getToken());
                            }
                            else if (Integer.parseInt(month)== Integer.parseInt(mon)){
                                mGrowPresenter.EditBabyGrowWeight(id,sdf.format(date),application.getBabyInfo().getId(),input,application.getAppuserid(),application.getToken());
                            }else if (Integer.parseInt(month)> Integer.parseInt(mon)){
                                creatdate=Integer.parseInt(year)+"-"+mon+"-"+"01";
                                System.out.println("creatdate=="+creatdate);
                                mGrowPresenter.EditBabyGrowWeight(id,creatdate,application.getBabyInfo().getId(),input,application.getAppuserid(),application.getToken());
                            }
                        }
                        // Here dialog is the DialogInterface parameter, which hides the Dialog
                        // field of the same name.
                        dialog.dismiss();
                        // After a confirm, a chart click is needed before another tap can open the
                        // dialog.
                        CanShow = false;

                    }
                }).create();
        // The back key and outside touches do not close the dialog, so it closes only through its
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }


}
