/*
 * Retrofit endpoints behind the home screen: whether a city is served, the home recommendation
 * search, sport types, daily sign-in and its status, child areas and business districts, token
 * refresh, advanced service search, and the coupon display switches. Methods that return Call are
 * run by the caller with execute or enqueue. Methods that return an Observable of Response need an
 * RxJava2 call adapter, send only when subscribed, and expose the HTTP status alongside the
 * RespInfo body. signIn and getSignStatus use the same paths as signInAttendance and getSignStatus
 * in UserApi, but here the status comes back untyped as Object.
 */
package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.MultiTypeResponse;
import com.caltatia.venue.customer.bean.request.AttandanceBody;
import com.caltatia.venue.customer.bean.request.HomeRecommendBody;
import com.caltatia.venue.customer.bean.request.ServiceSearchRq;
import com.caltatia.venue.customer.bean.response.home.BusinessCircleResponse;
import com.caltatia.venue.customer.bean.response.home.CouponShowResponse;
import com.caltatia.venue.customer.bean.response.home.OldUserCouponResp;
import com.caltatia.venue.customer.bean.response.home.ServiceSearchResp;
import com.caltatia.venue.customer.bean.response.home.SportTypeResponse;
import com.caltatia.venue.customer.bean.response.home.SubRangeResponse;
import com.alnovex.app.library.bean.RespInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface HomeApi {
    /**
     * Five consecutive values from 0 to 4. As interface fields they are public static final
     * compile-time constants, and no method in this interface takes them as a parameter.
     */
    int VIEW_TYPE_ZERO = 0;
    int VIEW_TYPE_ONE = 1;
    int VIEW_TYPE_TWO = 2;
    int VIEW_TYPE_THREE = 3;
    int VIEW_TYPE_FOUR = 4;

    /**
     * 判断城市是否开展服务
     */
    @GET(value = "venue/chnArea/isOpenCity")
    Observable<Response<RespInfo<Boolean>>> isCityOpen(@Query(value = "name") String cityName);

    /***
     * 首页级联查询
     */
    @POST(value = "content/appVersion/homePageSearch/v2")
    Observable<Response<RespInfo<List<MultiTypeResponse>>>> listHomeRecommend(@Body HomeRecommendBody body);

    /**
     * 获取运动类型
     */
    @GET("venue/venueSportsType/findAllSportTypeByVenueId")
    Call<RespInfo<List<SportTypeResponse>>> listSportTypes();

    /**
     * 签到
     */
    @PUT("society/veSign/sign")
    Call<RespInfo<String>> signIn(@Body AttandanceBody isTest);

    /**
     * 签到状态
     */
    @GET("society/veSign/signStatus")
    Call<RespInfo<Object>> getSignStatus();

    /***
     * 获取子行政区域
     */
    @GET("venue/chnArea/getChildrenByName")
    Call<RespInfo<List<SubRangeResponse>>> listSubRangesByName(@Query(value = "name") String cityName);

    /***
     * 获取商圈
     */
    @GET("venue/CBD/getBusinessAreaByPid")
    Call<RespInfo<List<BusinessCircleResponse>>> listBusinessCircles(@Query(value = "pid") String pid);

    /***
     * 刷新token
     */
    @POST("user/user/refresh_token")
    Call<RespInfo<String>> refreshToken();

    /**
     * 高级搜索
     * */
    @POST(value = "operation/venue/advancedSearch/list/search")
     Observable<Response<RespInfo<ServiceSearchResp>>> searchServices(@Body ServiceSearchRq body);

    /**
     * 获取老会员优惠券
     * */
    @POST(value = "operation/coupon/getOldUserCoupon")
     Observable<Response<RespInfo<OldUserCouponResp>>> getOldUserCoupon();

    /**
     * 隐藏老会员优惠券
     * */
    @POST(value = "operation/coupon/removeIndexYhqShow")
        Observable<Response<RespInfo<Integer>>> removeIndexCouponShow(@Query(value = "getMethod")String getMethod);

    /**
     * 查询优惠券开关
     * */
    @POST(value = "operation/coupon/getIndexYhqShow")
    Observable<Response<RespInfo<CouponShowResponse>>> getIndexCouponShow();

}
