/*
 * Declares the backend's HTTP API for Retrofit. Each method sends a form-encoded POST to a path
 * relative to the base URL of the Retrofit instance that builds this interface, and each @Field
 * argument becomes one form parameter. int arguments are sent as decimal text. Retrofit leaves out
 * any @Field whose value is null. Results come back as RxJava 1 Observables, so the Retrofit
 * builder must have an RxJava call adapter. Each request runs when the Observable is subscribed,
 * and every new subscription sends the request again. Responses are converted into the response
 * classes named in each signature.
 */
package com.brideto.cn.common;

import com.brideto.cn.about.GetVideoResponse;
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The endpoints cover baby profiles, drink records by baby, water records by device, height and
 * weight records, powder information and picture uploads, FAQ, articles, menu and video content,
 * and account calls. Most methods send a token field with appuserid. GetBabyInfo, RemoveAppuser,
 * EditConsistenceCorrected, gettoken, add and deleteByDeviceCode send no token. Record queries
 * take either a day string or an int count of days, weeks or months.
 */
public interface RetrofitService {

    //添加Relation
    @FormUrlEncoded
    @POST("babyinfo/shareBabyInfo")
    Observable<Response> ShareBabyInfo(@Field("appuserid") String appuserid, @Field("newappuserid") String newappuserid,
                                       @Field("relation") String relation, @Field("token") String token);

    //获取宝宝信息（babyid,用于获取XValue）
    @FormUrlEncoded
    @POST("babyinfo/get")
    Observable<GetXValueRes> GetBabyInfo(@Field("babyid") String babyid,
                                         @Field("appuserid") String appuserid);

    //移除用户
    @FormUrlEncoded
    @POST("appuser/remove")
    Observable<AppMenuResponse> RemoveAppuser(@Field("userid") String userid, @Field("deviceid") String deviceid);

    //根据日期查看饮水记录
    @FormUrlEncoded
    @POST("drinkrecord/searchinaday")
    Observable<SearchInadayResponse> SearchInaDay(@Field("babyid") String babyid, @Field("day") String day,
                                                  @Field("appuserid") String appuserid,
                                                  @Field("token") String token);

    //根据年月查看饮水记录
    @FormUrlEncoded
    @POST("drinkrecord/searchbymonths")
    Observable<SearchdrinkrecordResponse> SearcByMonths(@Field("babyid") String babyid, @Field("months") int months,
                                                        @Field("appuserid") String appuserid,
                                                        @Field("token") String token);

    //根据周查看饮水记录
    @FormUrlEncoded
    @POST("drinkrecord/searchbyweeks")
    Observable<SearchdrinkrecordResponse> SearcByWeeks(@Field("babyid") String babyid, @Field("weeks") int weeks,
                                                       @Field("appuserid") String appuserid,
                                                       @Field("token") String token);

    //获取宝宝饮水记录
    @FormUrlEncoded
    @POST("drinkrecord/searchbydays")
    Observable<SearchdrinkrecordResponse> SearcByDays(@Field("babyid") String babyid, @Field("days") int days,
                                                      @Field("appuserid") String appuserid,
                                                      @Field("token") String token);

    //获取单个饮水设备的使用记录(按天显示)
    @FormUrlEncoded
    @POST("waterrecord/searchinaday")
    Observable<SearchAllInadayResponse> SearchAllInaDay(@Field("deviceid") String deviceid, @Field("day") String day,
                                                        @Field("appuserid") String appuserid,
                                                        @Field("token") String token);

    //获取单个饮水设备的使用记录(按年月显示)
    @FormUrlEncoded
    @POST("waterrecord/searchbymonths")
    Observable<SearchdrinkrecordResponse> SearcallByMonths(@Field("deviceid") String deviceid, @Field("months") int months,
                                                           @Field("appuserid") String appuserid,
                                                           @Field("token") String token);

    //获取单个饮水设备的使用记录(按周显示)
    @FormUrlEncoded
    @POST("waterrecord/searchbyweeks")
    Observable<SearchdrinkrecordResponse> SearcallByWeeks(@Field("deviceid") String deviceid, @Field("weeks") int weeks,
                                                          @Field("appuserid") String appuserid,
                                                          @Field("token") String token);

    //获取单个饮水设备的使用记录(按天显示)
    @FormUrlEncoded
    @POST("waterrecord/searchbydays")
    Observable<SearchdrinkrecordResponse> SearcallByDays(@Field("deviceid") String deviceid, @Field("days") int days,
                                                         @Field("appuserid") String appuserid,
                                                         @Field("token") String token);

    //添加饮水记录
    @FormUrlEncoded
    @POST("drinkrecord/add")
    Observable<AddDrinkRecordResponse> AddDrinkRecord(@Field("babyid") String babyid, @Field("ear13code") String ear13code,
                                                      @Field("dosage") int dosage, @Field("temperature") String temperature,
                                                      @Field("longitude") String longitude, @Field("latitude") String latitude,
                                                      @Field("devicecode") String devicecode, @Field("ipv4") String ipv4,
                                                      @Field("appuserid") String appuserid, @Field("token") String token,
                                                      @Field("phone") String phone);

    //删除宝宝信息
    @FormUrlEncoded
    @POST("babyinfo/delete")
    Observable<Response> DeleteBabyInfo(@Field("id") String id, @Field("appuserid") String appuserid,
                                        @Field("token") String token);

    //修改宝宝信息
    @FormUrlEncoded
    @POST("babyinfo/editbabyinfo")
    Observable<Response> EditBabyInfo(@Field("sex") String sex, @Field("name") String name,
                                      @Field("birth") String birth, @Field("id") String id,
                                      @Field("appuserid") String appuserid, @Field("relation") String relation,
                                      @Field("weight") String weight, @Field("height") String height,
                                      @Field("token") String token);

    //修改宝宝一致校正
    @FormUrlEncoded
    @POST("babyinfo/editconsistencecorrected")
    Observable<Response> EditConsistenceCorrected(@Field("babyid") String babyid, @Field("value") int value);

    //修改宝宝身高
    @FormUrlEncoded
    @POST("record/editheight")
    Observable<AddBabyGrowInfoResponse> EditBabyGrowHeight(@Field("id") String id, @Field("createDate") String createDate,
                                                           @Field("babyid") String babyid, @Field("height") String height,
                                                           @Field("appuserid") String appuserid,
                                                           @Field("token") String token);

    //修改宝宝体重
    @FormUrlEncoded
    @POST("record/editweight")
    Observable<AddBabyGrowInfoResponse> EditBabyGrowWeight(@Field("id") String id, @Field("createDate") String createDate,
                                                           @Field("babyid") String babyid, @Field("weight") String weight,
                                                           @Field("appuserid") String appuserid,
                                                           @Field("token") String token);

    //添加宝宝身高
    @FormUrlEncoded
    @POST("record/addheight")
    Observable<AddBabyGrowInfoResponse> AddBabyGrowHeight(@Field("babyid") String babyid, @Field("height") String height,
                                                          @Field("appuserid") String appuserid, @Field("token") String token);

    //添加宝宝体重
    @FormUrlEncoded
    @POST("record/addweight")
    Observable<AddBabyGrowInfoResponse> AddBabyGrowWeight(@Field("babyid") String babyid, @Field("weight") String weight,
                                                          @Field("appuserid") String appuserid, @Field("token") String token);

    //查看最近一次温度
    @FormUrlEncoded
    @POST("drinkrecord/getlasttemperature")
    Observable<GetLastTemperatureResopnse> GetLastTemp(@Field("babyid") String babyid,
                                                       @Field("appuserid") String appuserid,
                                                       @Field("token") String token);

    //获取奶粉粉成分
    @FormUrlEncoded
    @POST("powderinfo/getBy")
    Observable<MilkInfoResponse> GetPowerInfo(@Field("ear13code") String ear13code, @Field("babyid") String babyid,
                                              @Field("appuserid") String appuserid, @Field("token") String token);

    //获取当前常见问题的所有问题
    @FormUrlEncoded
    @POST("faq/getlist")
    Observable<GetListResponse> GetList(@Field("title") String title, @Field("appuserid") String appuserid,
                                        @Field("token") String token);

    // 获取宝宝身高List
    @FormUrlEncoded
    @POST("record/getlist/height")
    Observable<GrowListHeightResponse> GetListHeight(@Field("babyid") String babyid, @Field("appuserid") String appuserid,
                                                     @Field("token") String token);

    // 获取宝宝体重List
    @FormUrlEncoded
    @POST("record/getlist/weight")
    Observable<GrowListWeightResponse> GetListWeight(@Field("babyid") String babyid, @Field("appuserid") String appuserid,
                                                     @Field("token") String token);

    //添加设备
    @FormUrlEncoded
    @POST("device/add")
    Observable<Response> AddDevice(@Field("deviceid") String deviceid, @Field("phone") String phone,
                                   @Field("appuserid") String appuserid, @Field("token") String token);

    //添加宝宝
    @FormUrlEncoded
    @POST("babyinfo/addbabyinfo")
    Observable<Response> AddBabyInfo(@Field("sex") String sex, @Field("name") String name, @Field("birth") String birth,
                                     @Field("appuserid") String appuserid, @Field("relation") String relation,
                                     @Field("weight") String weight, @Field("height") String height,
                                     @Field("token") String token);

    //获取宝宝信息列表
    @FormUrlEncoded
    @POST("babyinfo/getlist/babyinfo")
    Observable<Response> GetBabyListInfo(@Field("appuserid") String appuserid, @Field("token") String token);

    //获取宝宝信息列表（含relation）
    @FormUrlEncoded
    @POST("babyinfo/getlist/relation")
    Observable<Response> GetBabyListInfoRelation(@Field("appuserid") String appuserid, @Field("token") String token);

    //获取视频信息
    @FormUrlEncoded
    @POST("appuser/getvideo")
    Observable<GetVideoResponse> GetVideo(@Field("appuserid") String appuserid,
                                          @Field("videocode") String videocode,
                                          @Field("token") String token);

    //展示APP目录
    @FormUrlEncoded
    @POST("appmenu/getlist")
    Observable<AppMenuResponse> GetMenuList(@Field("token") String token, @Field("lang") String lang);

    /*
    通过帖子信息接口获取相关内容
     */
    @FormUrlEncoded
    @POST("faq/getpage")
    Observable<GetPageResponse> GetPage(@Field("pageindex") int pageindex, @Field("pagesize") int pagesize,
                                        @Field("appuserid") String appuserid, @Field("token") String token,
                                        @Field("lang") String lang);

    /*
    获取token
     */
    @FormUrlEncoded
    @POST("appuser/gettoken")
    Observable<GetTokenResponse> gettoken(@Field("appuserid") String appuserid, @Field("password") String password);

    /**
     * Posts the same two fields as gettoken, appuserid and password, but to appuser/add, and
     * parses the reply as AddResponse.
     */
    @FormUrlEncoded
    @POST("appuser/add")
    Observable<AddResponse> add(@Field("appuserid") String appuserid, @Field("password") String password);

    /**
     * The three picture arguments are plain String form fields, so callers must already have
     * turned each image into text. The form encoding then percent-encodes that text, which makes
     * the request body larger. The id, feedback, appuserid, token and phone values are sent in the
     * same form.
     */
    @FormUrlEncoded
    @POST("powderinfo/user/upload")
    Observable<UpLoadPicResponse> upLoadPic(@Field("frontpicdata") String frontpicdata,
                                            @Field("mixuppicdata") String mixuppicdata,
                                            @Field("ear13codepicdata") String ear13codepicdata,
                                            @Field("id") String id,
                                            @Field("feedback") String feedback,
                                            @Field("appuserid") String appuserid,
                                            @Field("token") String token,
                                            @Field("phone") String phone);

    /**
     * 修改上传图片的识别状态
     *
     * @param appuserid appuserid
     * @param flag      flag
     * @param id        更新的图片ID
     * @param token     token
     * @param phone     phone
     */
    @FormUrlEncoded
    @POST("powderinfo/user/changestatus")
    Observable<Response> changePicStatus(@Field("appuserid") String appuserid,
                                         @Field("flag") String flag,
                                         @Field("id") String id,
                                         @Field("token") String token,
                                         @Field("phone") String phone);

    /**
     * 按设备编号删除饮水记录
     *
     * @param devicecode devicecode
     */
    @FormUrlEncoded
    @POST("drinkrecord/deletebydevicecode")
    Observable<DeleteRecordResponse> deleteByDeviceCode(@Field("devicecode") String devicecode);

    /**
     * 获取奶粉文章列表
     *
     * @param categoryid categoryid
     * @param appuserid  appuserid
     * @param token      token
     */
    @FormUrlEncoded
    @POST("article/getlist/article")
    Observable<GetPowderArticleResponse> GetPowderArticle(@Field("categoryid") String categoryid,
                                                          @Field("appuserid") String appuserid,
                                                          @Field("token") String token);

    /**
     * 获取添加奶粉信息的ID
     *
     * @param appuserid appuserid
     * @param token     token
     * @param phone     phone
     */
    @FormUrlEncoded
    @POST("powderinfo/user/getid")
    Observable<GetAddPowderinfoIdResponse> GetAddPowderinfoId(@Field("appuserid") String appuserid,
                                                              @Field("token") String token,
                                                              @Field("phone") String phone);
}
