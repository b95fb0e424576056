/*
 * Runs the share request from DataManager on an IO thread, delivers it on the main thread and
 * reports it to the BabyView given in attachView. onCreate must come first, since it creates the
 * DataManager and the CompositeSubscription that SharebabyInfo and onDestory use. onDestory
 * cancels any request still pending.
 */
package com.brideto.cn.share;

import android.content.Context;
import android.content.Intent;

import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Presenter;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.View;
import com.brideto.cn.common.manager.DataManager;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SharePresenter implements Presenter {
    private Context mContext;
    private BabyView mBabyView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds the latest response from onNext; onCompleted reports it, and it stays set between
     * requests.
     */
    private Response mRes;

    public SharePresenter(Context context) {
        mContext = context;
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
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View view) {
        // The cast requires the view passed here to be a BabyView.
        mBabyView = (BabyView) view;
    }


    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void SharebabyInfo(String appuserid, String newappuserid, String relation, String token) {
        mCompositeSubscription.add(manager.SharebabyInfo(appuserid, newappuserid, relation, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                        // Success is reported only at completion and only if a response has been
                        // stored.
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "SharebabyInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view gets a fixed failure message; the error detail goes only to the
                        // stack trace.
                        mBabyView.onError("分享失败");
                    }

                    @Override
                    public void onNext(Response response) {
                        mRes = response;

                    }
                }));
    }

}
