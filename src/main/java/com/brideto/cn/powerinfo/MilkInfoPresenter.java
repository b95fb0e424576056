/*
 * Sends requests through DataManager and reports each outcome to the attached BabyView. Every
 * request method takes the Observable from DataManager, runs it on the io scheduler, observes it
 * on the main thread and adds the subscription to one shared CompositeSubscription. Each observer
 * keeps the item from onNext and, once the stream completes, hands it to onSuccess with a tag
 * naming the request; on failure it passes a message to onError. onCreate must run before any
 * request, because it creates the manager and the composite, and attachView must run before any
 * result arrives. onDestory cancels whatever is still pending.
 */
package com.brideto.cn.powerinfo;

import android.content.Context;
import android.content.Intent;

import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Presenter;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.View;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.devicepage.AddDrinkRecordResponse;
import com.brideto.cn.powerinfo.addmilk.GetAddPowderinfoIdResponse;
import com.brideto.cn.powerinfo.entity.GetPowderArticleResponse;
import com.brideto.cn.powerinfo.entity.GetXValueRes;
import com.brideto.cn.powerinfo.entity.MilkInfoResponse;
import com.brideto.cn.powerinfo.entity.UpLoadPicResponse;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MilkInfoPresenter implements Presenter {

    /**
     * Context handed to DataManager when onCreate builds it.
     */
    private Context mContext;
    private DataManager manager;
    /**
     * Receives every result and error; only attachView sets it, so it must be set before any
     * request finishes.
     */
    private BabyView mBabyView;
    /**
     * Holds the subscription of every request made so far, so onDestory can cancel them all in one
     * call.
     */
    private CompositeSubscription mCompositeSubscription;


    public MilkInfoPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        // The constructor only stores the context. The manager and the composite exist only after
        // this line runs, so every request method depends on onCreate having run first.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestory() {
        // If nothing was ever added, the composite stays open. Once it is unsubscribed, RxJava
        // cancels any subscription added to it later straight away, so a request made after that
        // never reaches the view.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void pause() {

    }


    @Override
    public void attachView(View v) {
        // The view passed in must implement BabyView; any other View fails this cast with a
        // ClassCastException.
        mBabyView = (BabyView) v;
    }

    /**
     * The four arguments go to DataManager.GetPowderinfo in the same order, and the
     * MilkInfoResponse reaches the view under the tag GetPowderinfo.
     */
    public void GetPowderinfo(String ear13code, String babyid, String appuserid, String token) {
        // subscribeOn runs the call on the io pool, and observeOn moves onNext, onCompleted and
        // onError to the main thread, so the view can update its widgets directly inside its
        // callbacks.
        mCompositeSubscription.add(
                manager.GetPowderinfo(ear13code, babyid, appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<MilkInfoResponse>() {
                            // Each request keeps its own response, for its own onCompleted.
                            private MilkInfoResponse mRes;
                            @Override
                            public void onCompleted() {

                                // If the stream emits A, then B, then completes, only B reaches
                                // the view. A stream that completes with no item leaves mRes null,
                                // and then the view hears neither onSuccess nor onError.
                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "GetPowderinfo");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // The view gets a fixed message rather than the exception text;
                                // the stack trace is only printed.
                                mBabyView.onError("扫描失败");
                            }

                            @Override
                            public void onNext(MilkInfoResponse response) {
                                // Overwrites any earlier item; the view is not called until
                                // onCompleted.
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * Same flow as GetPowderinfo, with two arguments; the GetXValueRes arrives tagged GetBabyInfo.
     */
    public void GetBabyInfo(String babyid, String appuserid) {
        mCompositeSubscription.add(
                manager.GetBabyInfo(babyid, appuserid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GetXValueRes>() {
                            private GetXValueRes mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "GetBabyInfo");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // On failure the message passed is the tag string itself, not
                                // readable text; EditConsistenceCorrected does the same.
                                mBabyView.onError("GetBabyInfo");
                            }

                            @Override
                            public void onNext(GetXValueRes response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * Sends babyid and the int value to DataManager.EditConsistenceCorrected. On success the view
     * is told first, and the app settings are saved after onSuccess returns.
     */
    public void EditConsistenceCorrected(String babyid, int value) {
        mCompositeSubscription.add(
                manager.EditConsistenceCorrected(babyid, value)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response>() {
                            private Response mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "EditConsistenceCorrected");
                                    // Runs only after a non-null response; an error or an empty
                                    // stream saves nothing.
                                    AppSetting.instance().SaveSysSetting();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("EditConsistenceCorrected");
                            }

                            @Override
                            public void onNext(Response response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * Argument order here is categoryid, appuserid, token, whereas GetPowderinfo takes appuserid third.
     */
    public void GetPowderArticle(String categoryid, String appuserid, String token) {
        // On error this passes the same fixed message as GetPowderinfo, so the message alone does
        // not tell the view which of the two requests failed.
        mCompositeSubscription.add(
                manager.GetPowderArticle(categoryid, appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GetPowderArticleResponse>() {
                            private GetPowderArticleResponse mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "GetPowderArticle");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("扫描失败");
                            }

                            @Override
                            public void onNext(GetPowderArticleResponse response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * Needs only appuserid and token; the GetAddPowderinfoIdResponse reaches the view tagged
     * GetAddPowderinfoId.
     */
    public void GetAddPowderinfoId(String appuserid, String token) {
        mCompositeSubscription.add(
                manager.GetAddPowderinfoId(appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<GetAddPowderinfoIdResponse>() {
                            private GetAddPowderinfoIdResponse mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "GetAddPowderinfoId");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // On failure the view gets the tag followed by a fixed suffix, the
                                // same shape that upLoadFeedBack and changePicStatus use.
                                mBabyView.onError("GetAddPowderinfoId失败");
                            }

                            @Override
                            public void onNext(GetAddPowderinfoIdResponse response) {
                                mRes = response;
                            }
                        })
        );
    }


    /**
     * General upload: all seven strings go to DataManager.upLoadPic in the same order, and success
     * is reported under the tag upLoadPic. upLoadFeedBack and the three image uploads below call
     * the same manager method with some slots set to empty strings.
     */
    public void upLoadPic(String frontpicdata, String mixuppicdata, String ear13codepicdata, String id, String feedback, String appuserid, String token) {
        mCompositeSubscription.add(
                manager.upLoadPic(frontpicdata, mixuppicdata, ear13codepicdata, id, feedback, appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Func1<UpLoadPicResponse, Observable<UpLoadPicResponse>>() {
                            @Override
                            public Observable<UpLoadPicResponse> call(UpLoadPicResponse response) {
                                // Because observeOn comes before flatMap, this runs on the main
                                // thread. Wrapping each response in a one-item Observable passes
                                // it on unchanged, so the observer sees the same items it would
                                // see without this step.
                                return Observable.just(response);
                            }
                        })
                        .subscribe(new Observer<UpLoadPicResponse>() {
                            private UpLoadPicResponse mRes;

                            @Override
                            public void onCompleted() {
                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "upLoadPic");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("上传失败");
                            }

                            @Override
                            public void onNext(UpLoadPicResponse response) {
                                // Keeps the latest item passed on by flatMap until the stream
                                // completes.
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * Feedback goes through the picture upload call: the first three slots are empty, and id,
     * feedback, appuserid, token fill slots four to seven.
     */
    public void upLoadFeedBack(String id, String feedback, String appuserid, String token) {
        mCompositeSubscription.add(
                manager.upLoadPic("", "", "",
                        id, feedback, appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpLoadPicResponse>() {
                            private UpLoadPicResponse mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    // Success is tagged upLoadFeedBack, not upLoadPic, so the view
                                    // can tell a feedback reply from a general upload even though
                                    // both use the same manager call.
                                    mBabyView.onSuccess(mRes, "upLoadFeedBack");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("upLoadFeedBack失败");
                            }

                            @Override
                            public void onNext(UpLoadPicResponse response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * The three product-image uploads differ only in which of the first three slots carries the
     * picture: front uses the first, mix the second, and this one the third. Slot four is id, five
     * is empty, six appuserid, seven token.
     */
    public void upLoad13CodePic(String ear13codepicdata, String id, String appuserid, String token) {
        // Sends a single picture per call; upLoadPic is the method that fills all three picture
        // slots from its own arguments.
        mCompositeSubscription.add(
                manager.upLoadPic("", "", ear13codepicdata,
                        id, "", appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpLoadPicResponse>() {
                            private UpLoadPicResponse mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    // Each image upload uses its own method name as the success
                                    // tag and its own fixed error text, so the view can tell which
                                    // of the three pictures finished or failed.
                                    mBabyView.onSuccess(mRes, "upLoad13CodePic");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("产品二维码图片上传失败");
                            }

                            @Override
                            public void onNext(UpLoadPicResponse response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * Here the picture goes in the second slot; the rest matches upLoad13CodePic.
     */
    public void upLoadMixPic(String mixuppicdata, String id, String appuserid, String token) {
        mCompositeSubscription.add(
                manager.upLoadPic("", mixuppicdata, "",
                        id, "", appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpLoadPicResponse>() {
                            private UpLoadPicResponse mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "upLoadMixPic");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("产品冲泡方法图片上传失败");
                            }

                            @Override
                            public void onNext(UpLoadPicResponse response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * Here the picture goes in the first slot; the rest matches upLoad13CodePic.
     */
    public void upLoadFrontPic(String frontpicdata, String id, String appuserid, String token) {
        mCompositeSubscription.add(
                manager.upLoadPic(frontpicdata, "", "",
                        id, "", appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpLoadPicResponse>() {
                            private UpLoadPicResponse mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "upLoadFrontPic");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("产品正面图片上传失败");
                            }

                            @Override
                            public void onNext(UpLoadPicResponse response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * The arguments go to DataManager.changePicStatus in this order: appuserid, status, id, token.
     * status is passed as a String.
     */
    public void changePicStatus(String appuserid, String status, String id, String token) {
        mCompositeSubscription.add(
                manager.changePicStatus(appuserid, status, id, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Response>() {
                            private Response mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    // The plain Response is passed on under the tag
                                    // changePicStatus, with no further action on success.
                                    mBabyView.onSuccess(mRes, "changePicStatus");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                mBabyView.onError("changePicStatus失败");
                            }

                            @Override
                            public void onNext(Response response) {
                                mRes = response;
                            }
                        })
        );
    }

    /**
     * All ten arguments are passed to DataManager.AddDrinkRecord unchanged and in the same order.
     * dosage is the only int.
     */
    public void AddDrinkRecord(String babyid, String ear13code, int dosage, String temperature, String longitude,
                               String latitude, String devicecode, String ipv4, String appuserid, String token) {
        // The AddDrinkRecordResponse reaches the view tagged AddDrinkRecord, on the main thread
        // like every other request here.
        mCompositeSubscription.add(
                manager.AddDrinkRecord(babyid, ear13code, dosage, temperature, longitude,
                        latitude, devicecode, ipv4, appuserid, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<AddDrinkRecordResponse>() {
                            private AddDrinkRecordResponse mRes;
                            @Override
                            public void onCompleted() {

                                if (mRes != null) {
                                    mBabyView.onSuccess(mRes, "AddDrinkRecord");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Unlike the other requests, this passes the exception's own
                                // message, which is null when the exception was created without
                                // one.
                                mBabyView.onError(e.getMessage());
                            }

                            @Override
                            public void onNext(AddDrinkRecordResponse response) {
                                mRes = response;
                            }
                        })
        );
    }
}
