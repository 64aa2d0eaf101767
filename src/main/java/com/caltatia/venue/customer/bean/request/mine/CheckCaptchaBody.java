package com.caltatia.venue.customer.bean.request.mine;

/**
 * 验证验证码 请求
 */
public class CheckCaptchaBody {

    /**
     * 手机号码
     */
    public String mobilePhone;

    /**
     * 验证码
     */
    public String captcha;


}
