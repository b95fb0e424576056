/*
 * Runs the question requests for an activity. Each call subscribes to a DataManager Observable on
 * the io scheduler, delivers on the Android main thread, and reports to the attached BabyView with
 * a tag naming the request. Calls must follow onCreate, which builds the DataManager and the
 * CompositeSubscription, and attachView, which supplies the BabyView. onDestory cancels whatever
 * is still running. A GetList with an empty result also posts an UpNoAnswer event on EventBus.
 */
package com.brideto.cn.customer;

import android.content.Context;
import android.content.Intent;

import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Presenter;
import com.brideto.cn.common.View;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.customer.entity.GetListResponse;
import com.brideto.cn.customer.entity.GetPageResponse;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.tuya.smart.android.demo.TuyaSmartApp;

import de.greenrobot.event.EventBus;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CustomerPresenter implements Presenter {
    /**
     * GetList casts this context's application context to TuyaSmartApp.
     */
    private Context mContext;
    private BabyView mBabyView;
    /**
     * Holds every request subscription, so that onDestory can cancel them all together.
     */
    private CompositeSubscription mCompositeSubscription;
    private DataManager manager;


    public CustomerPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestory() {
        // A CompositeSubscription that has been unsubscribed unsubscribes anything added to it
        // later straight away.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }

    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException for any View that is not a BabyView.
        mBabyView = (BabyView) view;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void pause() {

    }

    public void GetPage(int nextpageindex,int pagesize,String appuserId,String token,String languagetype){
        // subscribeOn runs the request on the io pool, and observeOn brings every callback back to
        // the main thread, where BabyView touches the ListView.
        mCompositeSubscription.add(manager.GetPage(nextpageindex, pagesize, appuserId, token, languagetype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetPageResponse>() {
                    // Each request keeps its own response, for its own onCompleted.
                    private GetPageResponse mRes;

                    @Override
                    public void onCompleted() {
                        // The result is forwarded only on completion and only if onNext delivered
                        // one; an errored stream never gets here, because RxJava ends a stream
                        // with either onError or onCompleted, never both.
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "GetPage");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only a fixed message reaches the view; the exception itself is just
                        // printed.
                        mBabyView.onError("GetPage失败");
                    }

                    @Override
                    public void onNext(GetPageResponse res) {
                        mRes = res;
                    }
                }));
    }


    public void GetList(String title, String token) {
        // appuserId comes from the application object here, unlike GetPage, where the caller
        // passes it in.
        TuyaSmartApp app = (TuyaSmartApp) mContext.getApplicationContext();
        mCompositeSubscription.add(manager.GetList(title, app.getAppuserid(), token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetListResponse>() {
                    private GetListResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "GetList");
                            // The view sees the empty result first and UpNoAnswer second; since
                            // the post happens on the main thread, EventBus runs BaseActivity's
                            // main-thread handler before this call returns.
                            if(mRes.getResult().getList().size() == 0){
                                EventBus.getDefault().post(new MessageEvent(MessageType.UpNoAnswer));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBabyView.onError("GetList失败");
                    }

                    @Override
                    public void onNext(GetListResponse getListResponse) {
                        mRes = getListResponse;
                    }
                }));
    }
}
