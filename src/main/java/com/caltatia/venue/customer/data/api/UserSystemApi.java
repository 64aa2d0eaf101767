package com.caltatia.venue.customer.data.api;

import io.reactivex.Observable;

import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.bean.response.home.UpdateAppBean;
import com.caltatia.venue.customer.bean.response.move.DragImageGet;
import com.caltatia.venue.customer.bean.response.move.ReportTypeResponse;
import com.caltatia.venue.customer.bean.response.system.AdviceResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.alnovex.app.library.bean.RespInfo;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * System, captcha, slider and app-wide calls, spread over the user, society, venue and content
 * prefixes; videoSig has no prefix at all. Two return shapes occur. getPublicKey, getReportTypes,
 * addUserShowComplaint and getCaptcha return Call, and the rest return x of Response. Changing a
 * method's shape changes how every caller consumes it. checkSliderImage sends its cToken argument
 * under the key formId, and only the key reaches the server.
 */
public interface UserSystemApi {
    /**
     * 用户微服务 获取公钥
     */
    @GET("user/system/publickey")
    Call<RespInfo<PublicKeyResponse>> getPublicKey();


    /**
     * 获取举报类型列表
     */
    @GET("society/userComplaint/typeGets")
    Call<RespInfo<List<ReportTypeResponse>>> getReportTypes();


    /**
     * 吐槽举报
     */
    @Multipart
    @POST("society/userComplaint/addUserShowComplaint")
    Call<RespInfo<String>> addUserShowComplaint(@PartMap Map<String, RequestBody> requestBody);

    /**
     * 滑块登录
     */
    @POST("user/sliderblock/login")
    Observable<Response<RespInfo<String>>> sliderLogin(@Query("appId") String appId);

    /**
     * 获取滑块图片
     */
    @POST("user/sliderblock/getFormImage")
    Observable<Response<RespInfo<DragImageGet>>> getSliderFormImage(@Query("cToken") String cToken);

    /**
     * 滑块图片校验
     */
    @POST("user/sliderblock/checkImage")
    Observable<Response<RespInfo<String>>> checkSliderImage(@Query("formId") String cToken, @Query("x") String x, @Query("sign") String sign);

    /**
     * 用户微服务 验证码
     */
    @POST("user/captcha/getCaptcha")
    Call<RespInfo<String>> getCaptcha(@Query("phone") String phone);


    /**
     * 获取APP版本信息
     */

    @GET("content/appVersion/vali")
    Observable<Response<RespInfo<UpdateAppBean>>> getAppVersion();


    /**
     * 获取城市列表
     */
    @GET("venue/chnArea/getCitys")
    Observable<Response<RespInfo<List<GetCitysResponse>>>> getCitys();


    /**
     * 获取有场馆开通的城市列表
     */
    @GET("venue/chnArea/getHomeOpenCitys")
    Observable<Response<RespInfo<List<GetCitysResponse>>>> getHomeOpenCitys();

    /**
     * 获取视频签名
     */
    @GET("videoSig")
    Observable<Response<RespInfo<String>>> getVideoSign();


    /**
     * 获取建议问答 最新
     */
    @POST("content/apiAdvice/current")
    Observable<Response<RespInfo<AdviceResponse>>> getAdvice();


}
