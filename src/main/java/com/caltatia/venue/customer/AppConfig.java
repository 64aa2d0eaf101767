package com.caltatia.venue.customer;

/**
 * 应用环境开关
 */
public final class AppConfig {
    /**
     * true时ApiUrls使用内网调试地址，发布版本必须为false
     */
    public static boolean DEBUG_FLAG = false;
}
