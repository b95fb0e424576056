/*
 * Wraps the app's Retrofit service so that presenters get one method per backend call, each
 * returning an RxJava 1 Observable. The constructor takes the service from the RetrofitHelper
 * instance for the given Context. Most methods forward their arguments unchanged and in the same
 * order. AddDrinkRecord, GetAddPowderinfoId, upLoadPic and changePicStatus read the shared
 * AppRunning account type and append the signed-in Tuya user's email (type 0) or mobile number
 * (any other type); AddDevice uses the same account-type switch. Scheduling, subscribing and error
 * handling are all left to the caller.
 */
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

public class DataManager {
    /**
     * Assigned once in the constructor and never reassigned; every request method goes through it.
     */
    private RetrofitService mRetrofitService;

    /**
     * The Context is used only to reach RetrofitHelper.getInstance; CustomerPresenter passes its
     * Activity here from its own onCreate.
     */
    public DataManager(Context context) {
        this.mRetrofitService = RetrofitHelper.getInstance(context).getServer();
    }

    /**
     * Add and GetToken take no token argument and differ only in the service method and response
     * type they use.
     */
    public Observable<AddResponse> Add(String appuserId, String password) {
        return mRetrofitService.add(appuserId, password);
    }
    public Observable<GetTokenResponse> GetToken(String appuserId, String password) {
        return mRetrofitService.gettoken(appuserId, password);
    }

    /**
     * Every baby field, weight and height included, travels as a string; nothing is parsed or
     * checked here, so the caller must produce whatever format the server accepts.
     */
    public Observable<Response> AddBabyInfo(String sex, String name,
                                            String birth, String appuserId, String relation, String weight, String height, String token){
        return mRetrofitService.AddBabyInfo(sex, name, birth, appuserId, relation, weight, height, token);
    }

    public Observable<Response> GetBabyListInfo(String appuserId, String token){
        return mRetrofitService.GetBabyListInfoRelation(appuserId, token);
    }

    /**
     * Unlike the neighbouring baby calls, this one sends only the two ids and no token.
     */
    public Observable<GetXValueRes> GetBabyInfo(String babyId, String appuserId){
        return mRetrofitService.GetBabyInfo(babyId, appuserId);
    }

    /**
     * Takes the same fields as AddBabyInfo plus babyId, but babyId sits between birth and
     * appuserId, so callers must follow this signature rather than AddBabyInfo's order.
     */
    public Observable<Response> EditBabyInfo(String sex, String name, String birth,
                                             String babyId, String appuserId, String relation, String weight, String height, String token){
        return mRetrofitService.EditBabyInfo(sex, name, birth, babyId, appuserId, relation, weight, height, token);
    }

    /**
     * The value is an int, and like GetBabyInfo this call sends no appuserId or token.
     */
    public Observable<Response> EditConsistenceCorrected(String babyId, int value){
        return mRetrofitService.EditConsistenceCorrected(babyId, value);
    }

    public Observable<Response> DeleteBabyInfo(String babyId, String appuserId, String token){
        return mRetrofitService.DeleteBabyInfo(babyId, appuserId, token);
    }

    public Observable<AddBabyGrowInfoResponse> AddBabyGrowWeight(String babyId, String weight, String appuserId, String token){
        return mRetrofitService.AddBabyGrowWeight(babyId, weight, appuserId, token);
    }

    /**
     * The edit variants add the record's id and createDate to the add parameters; the height pair
     * below follows the same pattern.
     */
    public Observable<AddBabyGrowInfoResponse> EditBabyGrowWeight(String id, String createDate, String babyId, String weight, String appuserId, String token){
        return mRetrofitService.EditBabyGrowWeight(id, createDate, babyId, weight, appuserId, token);
    }

    public Observable<AddBabyGrowInfoResponse> AddBabyGrowHeight(String babyId, String height, String appuserId, String token){
        return mRetrofitService.AddBabyGrowHeight(babyId, height, appuserId, token);
    }

    public Observable<AddBabyGrowInfoResponse> EditBabyGrowHeight(String id, String createDate, String babyId, String height, String appuserId, String token){
        return mRetrofitService.EditBabyGrowHeight(id, createDate, babyId, height, appuserId, token);
    }

    public Observable<Response> SharebabyInfo(String appuserId, String newAppuserId, String relation, String token){
        return mRetrofitService.ShareBabyInfo(appuserId, newAppuserId, relation, token);
    }

    /**
     * The code string is forwarded as given, with no length or digit check here.
     */
    public Observable<MilkInfoResponse> GetPowderinfo(String ear13code, String babyId, String appuserId, String token){
        return mRetrofitService.GetPowerInfo(ear13code, babyId, appuserId, token);
    }

    public Observable<GetPowderArticleResponse> GetPowderArticle(String categoryId, String appuserId, String token){
        return mRetrofitService.GetPowderArticle(categoryId, appuserId, token);
    }
    public Observable<GrowListHeightResponse> GetListHeight(String babyId, String appuserId, String token){
        return mRetrofitService.GetListHeight(babyId, appuserId, token);
    }
    public Observable<GrowListWeightResponse> GetListWeight(String babyId, String appuserId, String token){
        return mRetrofitService.GetListWeight(babyId, appuserId, token);
    }
    /**
     * Reads AppRunning's account type on every call, so the contact that is sent follows the
     * current type rather than the type at construction. The other ten arguments are forwarded
     * unchanged, with dosage as an int and temperature and coordinates as strings.
     */
    public Observable<AddDrinkRecordResponse> AddDrinkRecord(String babyId, String ear13code, int dosage, String temperature, String longitude, String latitude, String deviceCode,
                                                             String ipv4, String appuserId, String token){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.AddDrinkRecord(babyId, ear13code, dosage, temperature, longitude, latitude, deviceCode, ipv4, appuserId, token, email);
        } else {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            return mRetrofitService.AddDrinkRecord(babyId, ear13code, dosage, temperature, longitude, latitude, deviceCode, ipv4, appuserId, token, phone);
        }
    }
    /**
     * Unlike the other account-type branches, this one replaces a caller argument. For type 0 the
     * phone parameter is ignored and the Tuya email is sent in its place. For any other type,
     * phone is passed through.
     */
    public Observable<Response> AddDevice( String deviceId, String phone, String appuserId, String token){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.AddDevice(deviceId, email, appuserId, token);
        } else {
            return mRetrofitService.AddDevice(deviceId, phone, appuserId, token);
        }
    }
    public Observable<GetVideoResponse> GetVideo(String appuserId, String videoCode, String token){
        return mRetrofitService.GetVideo(appuserId, videoCode, token);
    }
    /**
     * The count is passed through untouched. Each "all" variant below calls its own SearcallBy*
     * service method with the same four arguments.
     */
    public Observable<SearchdrinkrecordResponse> Searchbydays(String babyId, int days, String appuserId, String token){
        return mRetrofitService.SearcByDays(babyId, days, appuserId, token);
    }
    /**
     * The "all" variants take a deviceId where the per-baby variants take a babyId.
     */
    public Observable<SearchdrinkrecordResponse> Searchallbydays(String deviceId, int days, String appuserId, String token){
        return mRetrofitService.SearcallByDays(deviceId, days, appuserId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchbyweeks(String babyId, int weeks, String appuserId, String token){
        return mRetrofitService.SearcByWeeks(babyId, weeks, appuserId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchallbyweeks(String deviceId, int weeks, String appuserId, String token){
        return mRetrofitService.SearcallByWeeks(deviceId, weeks, appuserId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchbymonths(String babyId, int months, String appuserId, String token){
        return mRetrofitService.SearcByMonths(babyId, months, appuserId, token);
    }
    public Observable<SearchdrinkrecordResponse> Searchallbymonths(String deviceId, int months, String appuserId, String token){
        return mRetrofitService.SearcallByMonths(deviceId, months, appuserId, token);
    }
    /**
     * Uses the same account-type switch as AddDrinkRecord, with the contact appended after the
     * token.
     */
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
    /**
     * The three picture arguments are strings passed straight through; the contact chosen by
     * account type goes last, after the token.
     */
    public Observable<UpLoadPicResponse> upLoadPic(String frontPicData, String mixupPicData, String ear13codePicData, String id, String feedback, String appuserId, String token){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.upLoadPic(frontPicData, mixupPicData, ear13codePicData, id, feedback, appuserId, token, email);
        }else {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            return mRetrofitService.upLoadPic(frontPicData, mixupPicData, ear13codePicData, id, feedback, appuserId, token, phone);
        }
    }
    /**
     * flag and id are forwarded as strings; only the trailing contact depends on the account type.
     */
    public Observable<Response> changePicStatus(String appuserId, String flag, String id, String token){
        AppRunning app = AppRunning.instance();
        if (app.mAccountType == 0) {
            String email = TuyaHomeSdk.getUserInstance().getUser().getEmail();
            return mRetrofitService.changePicStatus(appuserId, flag, id, token, email);
        }else {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            return mRetrofitService.changePicStatus(appuserId, flag, id, token, phone);
        }
    }
    /**
     * CustomerActivity starts with index 0 and size 4, then reuses the values that the last
     * successful GetPage response returned.
     */
    public Observable<GetPageResponse> GetPage(int pageindex, int pagesize, String appuserId, String token, String languagetype){
        return mRetrofitService.GetPage(pageindex, pagesize, appuserId, token, languagetype);
    }
    /**
     * CustomerPresenter fills in appuserId from the application object, so its callers supply only
     * the title and the token.
     */
    public Observable<GetListResponse> GetList(String title, String appuserId, String token){
        return mRetrofitService.GetList(title, appuserId, token);
    }
    public Observable<GetLastTemperatureResopnse> GetLastTemp(String babyId, String appuserId, String token){
        return mRetrofitService.GetLastTemp(babyId, appuserId, token);
    }
    /**
     * day is a plain string, and no date format is enforced here.
     */
    public Observable<SearchInadayResponse> SearchInaDay(String babyId, String day, String appuserId, String token){
        return mRetrofitService.SearchInaDay(babyId, day, appuserId, token);
    }
    public Observable<SearchAllInadayResponse> SearchAllInaDay(String deviceId, String day, String appuserId, String token){
        return mRetrofitService.SearchAllInaDay(deviceId, day, appuserId, token);
    }
    /**
     * Needs only the token and a language code, with no user id.
     */
    public Observable<AppMenuResponse> GetMenuList(String token, String lang){
        return mRetrofitService.GetMenuList(token, lang);
    }
    /**
     * Returns an AppMenuResponse like GetMenuList, and sends neither a token nor an appuserId.
     */
    public Observable<AppMenuResponse> RemoveAppuser(String userId, String deviceId){
        return mRetrofitService.RemoveAppuser(userId, deviceId);
    }
    /**
     * Takes only the device code; no user id or token is sent.
     */
    public Observable<DeleteRecordResponse> deleteByDeviceCode(String deviceCode) {
        return mRetrofitService.deleteByDeviceCode(deviceCode);
    }
}
