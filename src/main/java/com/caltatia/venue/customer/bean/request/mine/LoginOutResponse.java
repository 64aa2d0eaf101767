package com.caltatia.venue.customer.bean.request.mine;

/**
 * 退出 请求
 */
public class LoginOutResponse {

    /**
     * 用户ID
     */
    public String account;
}
