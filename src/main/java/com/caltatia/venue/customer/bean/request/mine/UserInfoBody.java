package com.caltatia.venue.customer.bean.request.mine;

/**
 * 用户信息 请求
 *
 */
public class UserInfoBody {
}
