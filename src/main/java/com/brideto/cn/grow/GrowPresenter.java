/*
 * Presenter for the baby growth screens that sends height and weight records and several record
 * queries to a DataManager and hands the results to the attached BabyView. onCreate must run
 * before any request, because it builds the manager and the CompositeSubscription that every
 * request method uses; attachView must also run before a result comes back. Each request runs on
 * the IO scheduler, delivers on the Android main thread, and reports to the view with a string tag
 * naming the request. onDestory cancels whatever is still in flight.
 */
package com.brideto.cn.grow;

import android.content.Context;
import android.content.Intent;

import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Presenter;
import com.brideto.cn.common.View;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.grow.entity.AddBabyGrowInfoResponse;
import com.brideto.cn.grow.entity.GrowListHeightResponse;
import com.brideto.cn.grow.entity.GrowListWeightResponse;
import com.brideto.cn.grow.entity.SearchAllInadayResponse;
import com.brideto.cn.grow.entity.SearchInadayResponse;
import com.brideto.cn.grow.entity.SearchdrinkrecordResponse;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GrowPresenter implements Presenter {

  /**
   * Kept only so onCreate can build the DataManager from it.
   */
  private Context mContext;
  private DataManager manager;
  /**
   * Holds every in-flight request so that onDestory can cancel them all at once; stays null until
   * onCreate runs.
   */
  private CompositeSubscription mCompositeSubscription;
  /**
   * Receives every success and error callback; it is null until attachView runs, so a result
   * arriving earlier throws a NullPointerException on the main thread.
   */
  private BabyView mBabyView;

  public GrowPresenter(Context context) {
    mContext = context;
  }

  @Override
  public void onCreate() {
    // A new manager and a new composite are made on each onCreate, so requests added to an earlier
    // composite are no longer reachable from here.
    manager = new DataManager(mContext);
    mCompositeSubscription = new CompositeSubscription();
  }

  @Override
  public void onStart() {

  }

  @Override
  public void pause() {
  }

  @Override
  public void onDestory() {
    // When there are no subscriptions the composite is left open, so later request methods can
    // still add to it; once it is unsubscribed, RxJava 1 unsubscribes anything added afterwards
    // straight away, and those requests never reach the view.
    if (mCompositeSubscription.hasSubscriptions())
      mCompositeSubscription.unsubscribe();
  }

  @Override
  public void attachView(View view) {
    // Casts without checking, so any View that is not a BabyView throws a ClassCastException here.
    mBabyView = (BabyView) view;
  }

  @Override
  public void attachIncomingIntent(Intent intent) {

  }

  /**
   * Sends a new height record and reports the outcome under the tag "AddBabyGrowHeight"; the view
   * is told of success only on completion, and only if a response arrived.
   */
  public void AddBabyGrowHeight(String babyid, String height, String appuserid, String token) {
    mCompositeSubscription.add(manager.AddBabyGrowHeight(babyid, height, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AddBabyGrowInfoResponse>() {
          // Each request keeps its own response, for its own onCompleted.
          private AddBabyGrowInfoResponse mRes;
          @Override
          public void onCompleted() {
            // A stream that completes without emitting leaves mRes null, so neither onSuccess nor
            // onError reaches the view in that case.
            if (mRes != null)
              mBabyView.onSuccess(mRes, "AddBabyGrowHeight");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            // The view learns only which request failed, not why; the Throwable goes no further
            // than the stack trace.
            mBabyView.onError("AddBabyGrowHeight");
          }

          @Override
          public void onNext(AddBabyGrowInfoResponse response) {
            // If the stream emits more than once, the last response overwrites the earlier ones
            // and is the only one reported.
            mRes = response;
          }
        }));
  }

  /**
   * Same flow as AddBabyGrowHeight, but also passes an existing record id and its createDate so
   * the manager can address that record; it reports under "EditBabyGrowHeight".
   */
  public void EditBabyGrowHeight(String id, String createDate, String babyid, String height, String appuserid, String token) {
    mCompositeSubscription.add(manager.EditBabyGrowHeight(id, createDate, babyid, height, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AddBabyGrowInfoResponse>() {
          private AddBabyGrowInfoResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "EditBabyGrowHeight");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("EditBabyGrowHeight");
          }

          @Override
          public void onNext(AddBabyGrowInfoResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Weight counterpart of AddBabyGrowHeight, reporting under "AddBabyGrowWeight" with the same
   * AddBabyGrowInfoResponse type.
   */
  public void AddBabyGrowWeight(String babyid, String weight, String appuserid, String token) {
    mCompositeSubscription.add(manager.AddBabyGrowWeight(babyid, weight, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AddBabyGrowInfoResponse>() {
          private AddBabyGrowInfoResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "AddBabyGrowWeight");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("AddBabyGrowWeight");
          }

          @Override
          public void onNext(AddBabyGrowInfoResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Weight counterpart of EditBabyGrowHeight, reporting under "EditBabyGrowWeight".
   */
  public void EditBabyGrowWeight(String id, String createDate, String babyid, String weight, String appuserid, String token) {
    mCompositeSubscription.add(manager.EditBabyGrowWeight(id, createDate, babyid, weight, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<AddBabyGrowInfoResponse>() {
          private AddBabyGrowInfoResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "EditBabyGrowWeight");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("EditBabyGrowWeight");
          }

          @Override
          public void onNext(AddBabyGrowInfoResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Queries the records of one day for the given infoId and timepoint, and reports a
   * SearchInadayResponse under "SearchInaDay".
   */
  public void SearchInaDay(String infoId, String timepoint, String userid, String token) {
    mCompositeSubscription.add(manager.SearchInaDay(infoId, timepoint, userid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchInadayResponse>() {
          private SearchInadayResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "SearchInaDay");

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("SearchInaDay");

          }

          @Override
          public void onNext(SearchInadayResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Same as SearchInaDay but keyed by deviceid rather than infoId; it reports a
   * SearchAllInadayResponse under "SearchAllInaDay".
   */
  public void SearchAllInaDay(String deviceid, String timepoint, String userid, String token) {
    mCompositeSubscription.add(manager.SearchAllInaDay(deviceid, timepoint, userid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchAllInadayResponse>() {
          private SearchAllInadayResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "SearchAllInaDay");

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("SearchAllInaDay");

          }

          @Override
          public void onNext(SearchAllInadayResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Fetches the height list for one baby and reports it under "GetListHeight".
   */
  public void GetListHeight(String babyid, String appuserid, String token) {
    mCompositeSubscription.add(manager.GetListHeight(babyid, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GrowListHeightResponse>() {
          private GrowListHeightResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "GetListHeight");

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("GetListHeight");
          }

          @Override
          public void onNext(GrowListHeightResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Fetches the weight list for one baby and reports it under "GetListWeight".
   */
  public void GetListWeight(String babyid, String appuserid, String token) {
    mCompositeSubscription.add(manager.GetListWeight(babyid, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<GrowListWeightResponse>() {
          private GrowListWeightResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "GetListWeight");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("GetListWeight");
          }

          @Override
          public void onNext(GrowListWeightResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Per-baby query over a count of days, reporting a SearchdrinkrecordResponse under
   * "Searchbydays"; the weekly and monthly versions below follow the same pattern with their own
   * tags.
   */
  public void Searchbydays(String babyid, int days, String appuserid, String token) {
    mCompositeSubscription.add(manager.Searchbydays(babyid, days, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchdrinkrecordResponse>() {
          private SearchdrinkrecordResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "Searchbydays");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("Searchbydays");
          }

          @Override
          public void onNext(SearchdrinkrecordResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Device-wide version of Searchbydays; like Searchallbyweeks and Searchallbymonths it reports
   * under "SearchAll", so a view receiving that tag cannot tell from the tag alone which of the
   * three produced the response.
   */
  public void Searchallbydays(String deviceid, int days, String appuserid, String token) {
    mCompositeSubscription.add(manager.Searchallbydays(deviceid, days, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchdrinkrecordResponse>() {
          private SearchdrinkrecordResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "SearchAll");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("SearchAll");
          }

          @Override
          public void onNext(SearchdrinkrecordResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Per-baby query over a count of weeks, reporting under "Searchbyweeks".
   */
  public void Searchbyweeks(String babyid, int weeks, String appuserid, String token) {
    mCompositeSubscription.add(manager.Searchbyweeks(babyid, weeks, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchdrinkrecordResponse>() {
          private SearchdrinkrecordResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "Searchbyweeks");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("Searchbyweeks");
          }

          @Override
          public void onNext(SearchdrinkrecordResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Device-wide query over a count of weeks; it shares the "SearchAll" tag and response type with
   * Searchallbydays.
   */
  public void Searchallbyweeks(String deviceid, int weeks, String appuserid, String token) {
    mCompositeSubscription.add(manager.Searchallbyweeks(deviceid, weeks, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchdrinkrecordResponse>() {
          private SearchdrinkrecordResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "SearchAll");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("SearchAll");
          }

          @Override
          public void onNext(SearchdrinkrecordResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Per-baby query over a count of months, reporting under "Searchbymonths".
   */
  public void Searchbymonths(String babyid, int months, String appuserid, String token) {
    mCompositeSubscription.add(manager.Searchbymonths(babyid, months, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchdrinkrecordResponse>() {
          private SearchdrinkrecordResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "Searchbymonths");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("Searchbymonths");
          }

          @Override
          public void onNext(SearchdrinkrecordResponse response) {
            mRes = response;
          }
        }));
  }

  /**
   * Device-wide query over a count of months, again reporting under the shared "SearchAll" tag.
   */
  public void Searchallbymonths(String deviceid, int months, String appuserid, String token) {
    mCompositeSubscription.add(manager.Searchallbymonths(deviceid, months, appuserid, token)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<SearchdrinkrecordResponse>() {
          private SearchdrinkrecordResponse mRes;
          @Override
          public void onCompleted() {
            if (mRes != null)
              mBabyView.onSuccess(mRes, "SearchAll");
          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();
            mBabyView.onError("SearchAll");
          }

          @Override
          public void onNext(SearchdrinkrecordResponse response) {
            mRes = response;
          }
        }));
  }


}
