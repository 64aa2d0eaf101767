package com.caltatia.venue.customer.bean.request.mine;

/**
 * 更新密码 请求
 */
public class PasswordUpdateBody {

    /**
     * 新密码
     */
    public String newPwd;

    /**
     * 旧密码
     */
    public String oldPwd;
}
