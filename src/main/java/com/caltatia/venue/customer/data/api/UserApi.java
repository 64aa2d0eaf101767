/*
 * Retrofit endpoints for accounts: login by password, third party or SMS code, registration,
 * password recovery and change, account binding, profile edits, feedback, collections, door
 * tickets, sign-in, message counts and account cancellation. Seven profile methods post multipart
 * to user/user/infoUpdate2: five send one named part, updateUserInfo sends a part map, and
 * updateAvatar sends a Part that carries its own name. Code-sending paths under user/validate/
 * share their last segment with paths under user/captcha/, such as userLoginBind2 and
 * userFindPassword2. Call methods run when executed or enqueued, and Observable methods send on
 * subscription through an RxJava2 call adapter.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.request.AttandanceBody;
import com.caltatia.venue.customer.bean.request.mine.CaptchaBody;
import com.caltatia.venue.customer.bean.request.mine.CaptchaForgetBody;
import com.caltatia.venue.customer.bean.request.mine.CheckCaptchaBody;
import com.caltatia.venue.customer.bean.request.mine.FirstValidateBody;
import com.caltatia.venue.customer.bean.request.mine.LoginOutResponse;
import com.caltatia.venue.customer.bean.request.mine.PasswordSetBody;
import com.caltatia.venue.customer.bean.request.mine.PasswordUpdateBody;
import com.caltatia.venue.customer.bean.request.mine.QuickLoginBody;
import com.caltatia.venue.customer.bean.request.mine.RegisterBody;
import com.caltatia.venue.customer.bean.request.mine.SendCodeBody;
import com.caltatia.venue.customer.bean.response.mine.BindInfoResponse;
import com.caltatia.venue.customer.bean.response.mine.CollectionTitleRsp;
import com.caltatia.venue.customer.bean.response.mine.DoorTicketResponse;
import com.caltatia.venue.customer.bean.response.mine.IsSignInResponse;
import com.caltatia.venue.customer.bean.response.mine.LoginResponse;
import com.caltatia.venue.customer.bean.response.mine.MallCollectionResponse;
import com.caltatia.venue.customer.bean.response.mine.MyTabInfoResponse;
import com.caltatia.venue.customer.bean.response.mine.QueryLogOutRsp;
import com.caltatia.venue.customer.bean.response.mine.RegisterResponse;
import com.caltatia.venue.customer.bean.response.mine.ServicePhoneResponse;
import com.caltatia.venue.customer.bean.response.mine.ShopCollectionResponse;
import com.caltatia.venue.customer.bean.response.mine.SuggestTypeResponse;
import com.caltatia.venue.customer.bean.response.mine.UserInfo;
import com.caltatia.venue.customer.bean.response.push.PushCountResponse;
import com.caltatia.venue.customer.shop.bean.req.AddFavoriteBody;
import com.alnovex.app.library.bean.RespInfo;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.DELETE;

/**
 * @description 用户相关接口类
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("user/user/login")
    Call<RespInfo<LoginResponse>> loginWithPassword(@Field(value = "account") String phone,
                                                    @Field(value = "password") String password,
                                                    @Field(value = "type") int type);

    @FormUrlEncoded
    @POST("user/user/login")
    Call<RespInfo<LoginResponse>> loginThirdParty(@Field(value = "type") int type,
                                                  @Field(value = "uid") String uid,
                                                  @Field(value = "accessToken") String accessToken);

    @POST("user/captcha/userLoginBind2")
    Call<RespInfo<String>> bindLoginByCaptcha(@Body CaptchaBody data);

    /**
     * This takes the same CaptchaBody type as bindLoginByCaptcha and differs only in path, so a
     * body built for one type-checks for the other. registerAccount differs more: it PUTs a
     * RegisterBody to user/user/register and returns a RegisterResponse, whereas this method POSTs
     * and gets back only a String inside RespInfo. As with the other Call methods, the request is
     * sent only when the Call is executed or enqueued.
     */
    @POST("user/captcha/userRegister2")
    Call<RespInfo<String>> registerByCaptcha(@Body CaptchaBody data);

    /**
     * 找回密码
     */
    @POST("user/captcha/userFindPassword2")
    Call<RespInfo<String>> findPasswordByCaptcha(@Body CaptchaForgetBody data);

    /**
     * 找回密码
     */
    @POST("user/validate/userFindPassword2")
    Observable<Response<RespInfo<String>>> findPasswordCode(@Body SendCodeBody sendCodeBody);

    /**
     * 更改密码
     */
    @POST("user/user/passwordUpdate")
    Call<RespInfo<RegisterResponse>> updatePassword(@Body PasswordUpdateBody data);

    /**
     * 注册用户
     */
    @PUT("user/user/register")
    Call<RespInfo<RegisterResponse>> registerAccount(@Body RegisterBody data);

    /**
     * 无密码绑定
     */
    @POST("user/user/userBindMobileNoPW")
    Call<RespInfo<RegisterResponse>> bindMobileWithoutPassword(@Body RegisterBody data);

    /**
     * 找回密码
     */
    @POST("user/user/passwordForget")
    Call<RespInfo<RegisterResponse>> forgetPassword(@Body RegisterBody data);

    /**
     * 用户登出
     */
    @POST("user/user/loginout")
    Call<RespInfo<LoginOutResponse>> logout();

    /**
     * 登录绑定手机号
     */
    @POST("user/user/mobileBind")
    Call<RespInfo<RegisterResponse>> bindMobile(@Body RegisterBody data);

    /**
     * 登录绑定查询认证信息
     */
    @GET("user/user/getBingInfo")
    Call<RespInfo<List<BindInfoResponse>>> getBindInfo();

    /***
     * 获取用户信息
     */
    @GET("user/user/getInfo")
    Call<RespInfo<UserInfo>> getUserInfo();

    /**
     * 更新性别
     */
    @Multipart
    @POST("user/user/infoUpdate2")
    Call<RespInfo<UserInfo>> updateGender(@Part(value = "gender") RequestBody body);

    /**
     * 更新签名
     */
    @Multipart
    @POST("user/user/infoUpdate2")
    Call<RespInfo<UserInfo>> updatePersonalSign(@Part(value = "personalSign") RequestBody body);


    /**
     * 上传用户信息
     */
    @Multipart
    @POST("user/user/infoUpdate2")
    Call<RespInfo<UserInfo>> updateUserInfo(@PartMap Map<String, RequestBody> requestBodyMap);

    /**
     * 更新用户生日
     */
    @Multipart
    @POST("user/user/infoUpdate2")
    Call<RespInfo<UserInfo>> updateBirthday(@Part(value = "birthday") RequestBody body);

    /**
     * 更新用户城市
     */
    @Multipart
    @POST("user/user/infoUpdate2")
    Call<RespInfo<UserInfo>> updateCity(@Part(value = "city") RequestBody requestBody);

    /**
     * 更新用户头像
     */
    @Multipart
    @POST("user/user/infoUpdate2")
    Call<RespInfo<UserInfo>> updateAvatar(@Part MultipartBody.Part body);

    /***
     * 更改用户昵称
     */
    @Multipart
    @POST("user/user/infoUpdate2")
    Call<RespInfo<UserInfo>> updateNickname(@Part(value = "nickname") RequestBody requestBody);

    /**
     * 检查是否已注册
     */
    @GET("user/user/checkRegister")
    Observable<Response<RespInfo<Integer>>> checkRegistered(@Query(value = "mobile") String accNo);

    /**
     * 发送登录绑定修改验证码
     */
    @POST("user/validate/userLoginBind2")
    Observable<Response<RespInfo<String>>> loginBindCode(@Body SendCodeBody sendCodeBody);

    /**
     * 快捷登录发送验证码
     */
    @POST("user/validate/quickLoginSendShortCode")
    Observable<Response<RespInfo<String>>> sendQuickLoginCode(@Body SendCodeBody sendCodeBody);

    /**
     * 快捷登录
     */
    @PUT("user/user/quickLogin")
    Observable<Response<RespInfo<LoginResponse>>> quickLogin(@Body QuickLoginBody sendCodeBody);

    /**
     * 首页更改密码
     */
    @POST("user/user/homePageUpdatePassword")
    Observable<Response<RespInfo<String>>> updateHomePassword(@Body PasswordSetBody sendCodeBody);

    /**
     * 首页密码校验
     */
    @GET("user/user/checkPW")
    Observable<Response<RespInfo<Integer>>> checkPassword();

    /**
     * 验证手机号
     */
    @POST("user/validate/getFirstValidate")
    Observable<Response<RespInfo<String>>> validateFirst(@Body FirstValidateBody validateBody);

    /**
     * 校验手机号
     */
    @POST("user/user/checkCaptcha")
    Observable<Response<RespInfo<String>>> checkCaptcha(@Body CheckCaptchaBody checkCaptchaBody);

    /**
     * 绑定
     */
    @FormUrlEncoded
    @POST("user/user/bingAccount")
    Call<RespInfo<BindInfoResponse>> bindAccount(@FieldMap Map<String, String> queryMap);

    /**
     * 解绑
     */
    @FormUrlEncoded
    @POST("user/user/unBingAccount")
    Call<RespInfo<String>> unbindAccount(@Field(value = "type") String type);

    /**
     * 意见反馈信息上传
     */
    @Multipart
    @POST("judge/userSuggest/insertApi")
    Observable<Response<RespInfo<String>>> submitSuggestion(@Part List<MultipartBody.Part> parts,
                                                            @Part List<MultipartBody.Part> parts2,
                                                            @Part(value = "description") RequestBody requestBody);

    /**
     * 我的订单点击获取信息
     */
    @GET("user/bmi/appMyTabInfo")
    Observable<Response<RespInfo<MyTabInfoResponse>>> getMyTabInfo();

    /**
     * 获取签到状态
     */
    @GET("society/veSign/signStatus")
    Observable<Response<RespInfo<IsSignInResponse>>> getSignStatus();

    /**
     * 添加收藏
     */
    @POST("mall/userCollection/add/v2")
    Observable<Response<RespInfo<String>>> addFavorite(@Body AddFavoriteBody addFavoriteBody);

    /**
     * 获取意见反馈类型
     */
    @GET("judge/suggestType/getSuggestType")
    Observable<Response<RespInfo<List<SuggestTypeResponse>>>> getSuggestTypes();

    /**
     * 签到接口
     */
    @PUT("society/veSign/sign")
    Observable<Response<RespInfo<String>>> signInAttendance(@Body AttandanceBody type);

    /**
     * 取消收藏
     */
    @DELETE("mall/userCollection/cancel/v2")
    Observable<Response<RespInfo<String>>> cancelCollection(@Query(value = "productId") String productId);

    /**
     * 获取我的goodsList
     */
    @GET("mall/userCollection/myProductList")
    Observable<Response<RespInfo<List<MallCollectionResponse>>>> listMallCollections(@Query(value = "pageNo") int page,
                                                                                     @Query(value = "pageSize") int pageSize,
                                                                                     @Query(value = "productType") int productType);

    /**
     * 获取我的门票
     */
    @GET("venue/veDoorTicket/getDoorTicketList")
    Observable<Response<RespInfo<List<DoorTicketResponse>>>> listDoorTickets(@Query(value = "pageNo") int page,
                                                                             @Query(value = "pageSize") int pageSize,
                                                                             @Query(value = "searchType") String searchType);

    /**
     * 获取我的店铺收藏
     */
    @GET("mall/userCollection/myShopList")
    Observable<Response<RespInfo<List<ShopCollectionResponse>>>> listShopCollections(@Query(value = "pageNo") int page,
                                                                                     @Query(value = "pageSize") int pageSize);

    /**
     * 获取启动配置
     */
    @GET("content/bootStrap/getConf")
    Call<RespInfo<ServicePhoneResponse>> getServicePhoneConfig();

    /**
     * 获取分享APP的url
     */
    @GET("operation/home/shareapp/{osType}/{appType}")
    Call<RespInfo<String>> getShareAppUrl(@Path(value = "osType") int osType,
                                          @Path(value = "appType") int appType);

    /**
     * 获取消息数量
     */
    @POST("notice/ve_push")
    Observable<Response<RespInfo<PushCountResponse>>> getPushCount();

    /**
     * 商品收藏标题
     */
    @GET("mall/userCollection/queryCollectionTitle")
    Observable<Response<RespInfo<List<CollectionTitleRsp>>>> getCollectionTitles();

    /**
     * 获取注销状态
     */
    @GET("user/cancellation/getCancellationInfo")
    Observable<Response<RespInfo<QueryLogOutRsp>>> getCancellationInfo();

    /**
     * 注销账户
     */
    @POST("user/cancellation/cancelAccount")
    Observable<Response<RespInfo<String>>> cancelAccount();
}
