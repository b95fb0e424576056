/*
 * Wraps four baby-record requests on DataManager (add, list, edit and delete) as RxJava streams
 * and reports each outcome to the attached BabyView under a tag that names the request. onCreate
 * must run before any request, because it builds the DataManager and the CompositeSubscription
 * that every request method uses. attachView must run before a response arrives. Each request runs
 * its DataManager call on the io scheduler and delivers its callbacks on the Android main thread.
 * Each is also added to the shared CompositeSubscription, so onDestory can cancel whatever is
 * still running.
 */
package com.brideto.cn.addbaby.presenter;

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

public class AddBabyPresenter implements Presenter {
    public AddBabyPresenter(Context context) {
        mContext = context;
    }


    /**
     * Kept from the constructor and handed to DataManager in onCreate, not at construction.
     */
    private Context mContext;
    private BabyView mBabyView;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onCreate() {
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onDestory() {
        // In RxJava 1, unsubscribing a CompositeSubscription is final: anything added to it
        // afterwards is unsubscribed at once. The hasSubscriptions guard leaves an empty composite
        // untouched and usable.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }


    @Override
    public void onStart() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(View v) {
        // The cast requires the attached view to implement BabyView; any other View fails here
        // with a ClassCastException.
        mBabyView = (BabyView) v;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void AddBabyInfo(String sex, String name, String birth, String appuserid, String relation, String weight,
                            String height, String token) {
        // Only the last onNext value is kept and reported, once, in onCompleted, so a stream that
        // emits twice reports only its second response. The tag lets one BabyView tell the four
        // request kinds apart.
        mCompositeSubscription.add(manager.AddBabyInfo(sex,
                name,
                birth, appuserid,
                relation,
                weight, height, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    // Each request keeps its own response, for its own onCompleted.
                    private Response mRes;
                    @Override
                    public void onCompleted() {
                        // A stream that completes without emitting reports nothing. A refusal is
                        // passed on too, for the view to show.
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "AddBabyInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is printed and then dropped, so the view learns only which
                        // request failed, through its tag.
                        e.printStackTrace();
                        mBabyView.onError("AddBabyInfo");
                    }

                    @Override
                    public void onNext(Response res) {
                        mRes = res;
                    }

                }));
    }

    public void GetBabyListInfo(String appuserid, String token) {
        // Same flow as AddBabyInfo; results reach the view tagged GetBabyListInfo.
        mCompositeSubscription.add(manager.GetBabyListInfo(appuserid,
                token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    private Response mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "GetBabyListInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBabyView.onError("GetBabyListInfo");
                    }

                    @Override
                    public void onNext(Response res) {
                        mRes = res;

                    }

                }));
    }
    public void EditBabyInfo(String sex, String name, String birth, String babyid, String appuserid, String relation, String weight,
                            String height, String token) {
        // Arguments follow AddBabyInfo's order with babyid inserted after birth, and are forwarded
        // unchanged to DataManager.
        mCompositeSubscription.add(manager.EditBabyInfo(sex,
                name,
                birth,
                babyid,
                appuserid,
                relation, weight, height, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    private Response mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "EditBabyInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBabyView.onError("EditBabyInfo");
                    }

                    @Override
                    public void onNext(Response res) {
                        mRes = res;

                    }

                }));
    }

    public void DeleteBabyInfo(String babyid, String appUserId, String token) {
        // Views that handle the DeleteBabyInfo tag, such as BaseActivity's callback, react to
        // success by requesting the list again.
        mCompositeSubscription.add(manager.DeleteBabyInfo(babyid,appUserId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    private Response mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "DeleteBabyInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBabyView.onError("DeleteBabyInfo");
                    }

                    @Override
                    public void onNext(Response res) {
                        mRes = res;

                    }

                }));
    }
}
