/*
 * Holds a phone number and a verification code, filled in through its constructor.
 */
package com.caltatia.venue.customer.bean.request.mine;

/**
 * 验证码忘记密码 请求
 *
 */
public class CaptchaForgetBody {

    /**
     * 手机号
     */
    public String mobilePhone;

    /**
     * 验证码
     */
    public String vcode;

    /**
     * Stores the arguments as given; the public fields remain writable afterwards.
     */
    public CaptchaForgetBody(String mobilePhone, String vcode) {
        this.mobilePhone = mobilePhone;
        this.vcode = vcode;
    }
}
