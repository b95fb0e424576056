package com.brideto.cn.common.manager;

import android.content.Context;

import com.brideto.cn.about.GetVideoResponse;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.RetrofitHelper;
import com.brideto.cn.common.RetrofitService;
import com.brideto.cn.common.entity.AddResponse;
import com.brideto.cn.common.entity.AppMenuResponse;
import com.brideto.cn.common.entity.DeleteRecordResponse;
import com.brideto.cn.common.entity.GetTokenResponse;
import com.brideto.cn.customer.entity.GetListResponse;
import com.brideto.cn.customer.entity.GetPageResponse;
import com.brideto.cn.devicepage.AddDrinkRecordResponse;
import com.brideto.cn.devicepage.GetLastTemperatureResopnse;
import com.brideto.cn.grow.entity.AddBabyGrowInfoResponse;
import com.brideto.cn.grow.entity.GrowListHeightResponse;
import com.brideto.cn.grow.entity.GrowListWeightResponse;
import com.brideto.cn.grow.entity.SearchAllInadayResponse;
import com.brideto.cn.grow.entity.SearchInadayResponse;
import com.brideto.cn.grow.entity.SearchdrinkrecordResponse;
import com.brideto.cn.powerinfo.addmilk.GetAddPowderinfoIdResponse;
import com.brideto.cn.powerinfo.entity.GetPowderArticleResponse;
import com.brideto.cn.powerinfo.entity.GetXValueRes;
import com.brideto.cn.powerinfo.entity.MilkInfoResponse;
import com.brideto.cn.powerinfo.entity.UpLoadPicResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import rx.Observable;

/**
 * Thin wrapper over RetrofitService: each method returns the service's Observable as is. Threads,
 * subscription and error handling are left to the caller.
 */
public class DataManager {
    private RetrofitService mRetrofitService;

    /**
     * The service comes from RetrofitHelper for this context. CustomerPresenter builds a new
     * DataManager in its onCreate.
     */
    public DataManager(Context context) {
        this.mRetrofitService = RetrofitHelper.getInstance(context).getServer();
    }

    public Observable<AddResponse> Add(String a, String b) {
        return mRetrofitService.add(a, b);
    }
    public Observable<GetTokenResponse> GetToken(String appuserId, String appkey) {
        return mRetrofitService.gettoken(appuserId, appkey);
    }

    public Observable<Response> AddBabyInfo(String appuserId, String token,
                                            String babyName, String birthday, String gender, String babyType, String figure, String babayTag){
        return mRetrofitService.AddBabyInfo(appuserId, token, babyName, birthday, gender, babyType, figure, babayTag);
    }

    public Observable<Response> GetBabyListInfo(String appuserId, String token){
        return mRetrofitService.GetBabyListInfoRelation(appuserId, token);
    }

    public Observable<GetXValueRes> GetBabyInfo(String appuserId, String token){
        return mRetrofitService.GetBabyInfo(appuserId, token);
    }

    public Observable<Response> EditBabyInfo(String appuserId, String token, String relationId,
                                             String babyName, String birthday, String gender, String babyType, String figure, String babyTag){
        return mRetrofitService.EditBabyInfo(appuserId, token, relationId, babyName, birthday, gender, babyType, figure, babyTag);
    }

    /**
     * value goes to the service as an int, unconverted.
     */
    public Observable<Response> EditConsistenceCorrected(String appuserId, int value){
        return mRetrofitService.EditConsistenceCorrected(appuserId, value);
    }

    public Observable<Response> DeleteBabyInfo(String appuserId, String token, String relationId){
        return mRetrofitService.DeleteBabyInfo(appuserId, token, relationId);
    }

    public Observable<AddBabyGrowInfoResponse> AddBabyGrowWeight(String appuserId, String token, String relationid, String figure){
        return mRetrofitService.AddBabyGrowWeight(appuserId, token, relationid, figure);
    }

    public Observable<AddBabyGrowInfoResponse> EditBabyGrowWeight(String appuserId, String token, String relationid, String growid, String figure, String date){
        return mRetrofitService.EditBabyGrowWeight(appuserId, token, relationid, growid, figure, date);
    }

    public Observable<AddBabyGrowInfoResponse> AddBabyGrowHeight(String appuserId, String token, String relationid, String figure){
        return mRetrofitService.AddBabyGrowHeight(appuserId, token, relationid, figure);
    }

    public Observable<AddBabyGrowInfoResponse> EditBabyGrowHeight(String appuserId, String token, String relationid, String growid, String figure, String date){
        return mRetrofitService.EditBabyGrowHeight(appuserId, token, relationid, growid, figure, date);
    }

    public Observable<Response> SharebabyInfo(String appuserId, String token, String relationId, String shareappuserId){
        return mRetrofitService.ShareBabyInfo(appuserId, token, relationId, shareappuserId);
    }

    public Observable<MilkInfoResponse> GetPowderinfo(String appuserId, String token, String powderId, String level){
        return mRetrofitService.GetPowerInfo(appuserId, token, powderId, level);
    }

    public Observable<GetPowderArticleResponse> GetPowderArticle(String appuserId, String token, String articleId){
        return mRetrofitService.GetPowderArticle(appuserId, token, articleId);
    }
    public Observable<GrowListHeightResponse> GetListHeight(String appuserId, String token, String relationId){
        return mRetrofitService.GetListHeight(appuserId, token, relationId);
    }
    public Observable<GrowListWeightResponse> GetListWeight(String appuserId, String token, String relationId){
        return mRetrofitService.GetListWeight(appuserId, token, relationId);
    }
    /**
     * mAccountType 0 sends the Tuya user's email as the final argument. Any other value sends the
     * user's mobile number. GetAddPowderinfoId, upLoadPic and changePicStatus follow the same
     * rule. The user is read when the method is called, not when the DataManager was built.
     */
    public Observable<AddDrinkRecordResponse> AddDrinkRecord(String appuserId, String deviceCode, int amount, String bottleNumber, String date, String time, String tag,
                                                             String remark, String powderId, String name){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.AddDrinkRecord(appuserId, deviceCode, amount, bottleNumber, date, time, tag, remark, powderId, name, email);
        } else {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            return mRetrofitService.AddDrinkRecord(appuserId, deviceCode, amount, bottleNumber, date, time, tag, remark, powderId, name, phone);
        }
    }
    /**
     * Unlike the other account-type branches, this one replaces a caller argument. For type 0 the
     * account parameter is ignored and the Tuya email is sent in its place. For any other type,
     * account is passed through.
     */
    public Observable<Response> AddDevice( String deviceAppId, String account, String DeviceCode, String deviceName){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.AddDevice(deviceAppId, email, DeviceCode, deviceName);
        } else {
            return mRetrofitService.AddDevice(deviceAppId, account, DeviceCode, deviceName);
        }
    }
    public Observable<GetVideoResponse> GetVideo(String appuserId, String token, String remark){
        return mRetrofitService.GetVideo(appuserId, token, remark);
    }
    /**
     * nindex is passed through untouched. Each "all" variant below calls its own SearcallBy*
     * service method with the same four arguments.
     */
    public Observable<SearchdrinkrecordResponse> Searchbydays(String appUserId, int nindex, String relationId, String token){
        return mRetrofitService.SearcByDays(appUserId, nindex, relationId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchallbydays(String appUserId, int nindex, String relationId, String token){
        return mRetrofitService.SearcallByDays(appUserId, nindex, relationId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchbyweeks(String appUserId, int nindex, String relationId, String token){
        return mRetrofitService.SearcByWeeks(appUserId, nindex, relationId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchallbyweeks(String appUserId, int nindex, String relationId, String token){
        return mRetrofitService.SearcallByWeeks(appUserId, nindex, relationId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchbymonths(String appUserId, int nindex, String relationId, String token){
        return mRetrofitService.SearcByMonths(appUserId, nindex, relationId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchallbymonths(String appUserId, int nindex, String relationId, String token){
        return mRetrofitService.SearcallByMonths(appUserId, nindex, relationId, token);
    }
    public Observable<GetAddPowderinfoIdResponse> GetAddPowderinfoId(String appuserId, String token){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.GetAddPowderinfoId(appuserId, token, email);
        }else {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            return mRetrofitService.GetAddPowderinfoId(appuserId, token, phone);
        }
    }
    public Observable<UpLoadPicResponse> upLoadPic(String appuserId, String token, String babayTag, String pictureName, String picturePath, String picsName, String level){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.upLoadPic(appuserId, token, babayTag, pictureName, picturePath, picsName, level, email);
        }else {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            return mRetrofitService.upLoadPic(appuserId, token, babayTag, pictureName, picturePath, picsName, level, phone);
        }
    }
    public Observable<Response> changePicStatus(String appuserId, String token, String picturesid, String pass){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.changePicStatus(appuserId, token, picturesid, pass, email);
        }else {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            return mRetrofitService.changePicStatus(appuserId, token, picturesid, pass, phone);
        }
    }
    /**
     * pageindex and pagesize are forwarded as given. CustomerActivity starts with 0 and 4, then
     * sends back the values the previous page response returned.
     */
    public Observable<GetPageResponse> GetPage(int pageindex, int pagesize, String appuserId, String token, String languagetype){
        return mRetrofitService.GetPage(pageindex, pagesize, appuserId, token, languagetype);
    }
    public Observable<GetListResponse> GetList(String title, String appuserId, String token){
        return mRetrofitService.GetList(title, appuserId, token);
    }
    public Observable<GetLastTemperatureResopnse> GetLastTemp(String appuserId, String token, String relationId){
        return mRetrofitService.GetLastTemp(appuserId, token, relationId);
    }
    public Observable<SearchInadayResponse> SearchInaDay(String appuserId, String token, String relationId, String date){
        return mRetrofitService.SearchInaDay(appuserId, token, relationId, date);
    }
    public Observable<SearchAllInadayResponse> SearchAllInaDay(String appuserId, String token, String relationId, String date){
        return mRetrofitService.SearchAllInaDay(appuserId, token, relationId, date);
    }
    public Observable<AppMenuResponse> GetMenuList(String appuserId, String token){
        return mRetrofitService.GetMenuList(appuserId, token);
    }
    public Observable<AppMenuResponse> RemoveAppuser(String appuserId, String token){
        return mRetrofitService.RemoveAppuser(appuserId, token);
    }
    public Observable<DeleteRecordResponse> deleteByDeviceCode(String deviceCode) {
        return mRetrofitService.deleteByDeviceCode(deviceCode);
    }
}
