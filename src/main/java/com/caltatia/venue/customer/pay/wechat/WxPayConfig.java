package com.caltatia.venue.customer.pay.wechat;

/**
 * 微信支付配置文件
 */

public class WxPayConfig {

    /** 微信支付开放平台申请 */
    public static String appId = "YOUR_WECHAT_APP_ID";
}
