package com.caltatia.venue.customer.data.api;

import c.a.x;

import com.caltatia.venue.customer.bean.response.chnarea.GetCitysResponse;
import com.caltatia.venue.customer.bean.response.home.UpdateAppBean;
import com.caltatia.venue.customer.bean.response.move.DragImageGet;
import com.caltatia.venue.customer.bean.response.move.ReportTypeResponse;
import com.caltatia.venue.customer.bean.response.system.AdviceResponse;
import com.caltatia.venue.customer.bean.response.system.PublicKeyResponse;
import com.alnovex.app.library.bean.RespInfo;

import i.ad;

import java.util.List;
import java.util.Map;

/**
 * System, captcha, slider and app-wide calls, spread over the user, society, venue and content
 * prefixes; videoSig has no prefix at all. Two return shapes occur. getPublicKey, getReportTypes,
 * addUserShowComplaint and getCaptcha return k.b_2, and the rest return x of k.m. Changing a
 * method's shape changes how every caller consumes it. checkSliderImage sends its cToken argument
 * under the key formId, and only the key reaches the server.
 */
public interface UserSystemApi {
    /**
     * 用户微服务 获取公钥
     */
    @k.c.f_2(a = "user/system/publickey")
    k.b_2<RespInfo<PublicKeyResponse>> getPublicKey();


    /**
     * 获取举报类型列表
     */
    @k.c.f_2(a = "society/userComplaint/typeGets")
    k.b_2<RespInfo<List<ReportTypeResponse>>> getReportTypes();


    /**
     * 吐槽举报
     */
    @k.c.l_2
    @k.c.o(a = "society/userComplaint/addUserShowComplaint")
    k.b_2<RespInfo<String>> addUserShowComplaint(@k.c.r Map<String, ad> requestBody);

    /**
     * 滑块登录
     */
    @k.c.o(a = "user/sliderblock/login")
    x<k.m<RespInfo<String>>> sliderLogin(@k.c.t(a = "appId") String appId);

    /**
     * 获取滑块图片
     */
    @k.c.o(a = "user/sliderblock/getFormImage")
    x<k.m<RespInfo<DragImageGet>>> getSliderFormImage(@k.c.t(a = "cToken") String cToken);

    /**
     * 滑块图片校验
     */
    @k.c.o(a = "user/sliderblock/checkImage")
    x<k.m<RespInfo<String>>> checkSliderImage(@k.c.t(a = "formId") String cToken, @k.c.t(a = "x") String x, @k.c.t(a = "sign") String sign);

    /**
     * 用户微服务 验证码
     */
    @k.c.o(a = "user/captcha/getCaptcha")
    k.b_2<RespInfo<String>> getCaptcha(@k.c.t(a = "phone") String phone);


    /**
     * 获取APP版本信息
     */

    @k.c.f_2(a = "content/appVersion/vali")
    x<k.m<RespInfo<UpdateAppBean>>> getAppVersion();


    /**
     * 获取城市列表
     */
    @k.c.f_2(a = "venue/chnArea/getCitys")
    x<k.m<RespInfo<List<GetCitysResponse>>>> getCitys();


    /**
     * 获取有场馆开通的城市列表
     */
    @k.c.f_2(a = "venue/chnArea/getHomeOpenCitys")
    x<k.m<RespInfo<List<GetCitysResponse>>>> getHomeOpenCitys();

    /**
     * 获取视频签名
     */
    @k.c.f_2(a = "videoSig")
    x<k.m<RespInfo<String>>> getVideoSign();


    /**
     * 获取建议问答 最新
     */
    @k.c.o(a = "content/apiAdvice/current")
    x<k.m<RespInfo<AdviceResponse>>> getAdvice();


}
