package com.caltatia.venue.customer.bean.request.mine;

/**
 * 设置密码 请求
 *
 */
public class PasswordSetBody {

    /**
     * 手机号码
     */
    public String mobilePhone;

    /**
     * 密码
     */
    public String password;

}
