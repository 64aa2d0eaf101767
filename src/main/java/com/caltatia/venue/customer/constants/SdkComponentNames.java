package com.caltatia.venue.customer.constants;

/**
 * 第三方sdk，自定义组件（非公共组件）名的常量集中管理。
 */

public interface SdkComponentNames {

    /**
     * 临时名字，待统一命名
     */
    String uiLifecycleName = "UI_LIFECYCLE";

    /**
     * 闪聊临时增加名字
     */
    String callbackName = "MyCallBack";
    /**
     * 极光消息初始化名字
     */
    String jiguangName = "JIGUANG";
    /**
     * 任务提醒名字
     */
    String taskAlertHelperName = "TaskAlertHelper";
    /**
     * 接口拦截
     */
    String headersInterceptorName = "HeadersInterceptor";
    /**
     * 腾讯mta
     */
    String mtaName = "MTA";
    /**
     * 腾讯bugly
     */
    String crashReportInfoName = "CrashReportInfo";
    /**
     * 通用名字
     */
    String crashReportName = "CrashReport";

}
