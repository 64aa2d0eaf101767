/*
 * Pairs a phone number with a verification code, both set through the constructor.
 */
package com.caltatia.venue.customer.bean.request.mine;

/**
 * 验证码 请求
 */
public class CaptchaBody {

    /**
     * 手机号
     */
    public String mobilePhone;

    /**
     * 验证码
     */
    public String vcode;

    /**
     * Public fields stay writable after construction.
     */
    public CaptchaBody(String mobilePhone, String vcode) {
        this.mobilePhone = mobilePhone;
        this.vcode = vcode;
    }
}
