package com.caltatia.venue.customer.bean.request.mine;

/**
 * 发送验证码 请求
 */
public class SendCodeBody {

    /**
     * 手机号
     */
    public String mobilePhone;

    /**
     * 验证码
     */
    public String vcode;
}
