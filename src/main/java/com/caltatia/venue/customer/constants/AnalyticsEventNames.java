/*
 * Collects the string event names reported for login, venue search, venue booking and coach
 * booking. Next to them sits the app key string.
 */
package com.caltatia.venue.customer.constants;

public interface AnalyticsEventNames {

    String appKey = "YOUR_MTA_APP_KEY";
    String homePageEvent = "HomePage";

    /**
     * 注册登录相关
     */
    String registEvent = "lg_app_regist";
    String loginEvent = "lg_app_login";
    String wxLoginEvent = "lg_app_login_wx";
    String wbLoginEvent = "lg_app_login_wb";


    /**
     * 场地搜索相关
     */
    String lqVenueEvent = "lg_app_venue_lq";
    /**
     * Like the line above, each venue-search event is lg_app_venue_ plus a per-sport suffix. A new
     * sport needs a suffix not used here, or its events merge with another sport's.
     */
    String zqVenueEvent = "lg_app_venue_zq";
    String ymqVenueEvent = "lg_app_venue_ymq";
    String tqVenueEvent = "lg_app_venue_tq";
    String wqVenueEvent = "lg_app_venue_wq";
    String ppqVenueEvent = "lg_app_venue_ppq";
    String bqVenueEvent = "lg_app_venue_bq";
    String blqVenueEvent = "lg_app_venue_blq";
    String lbVenueEvent = "lg_app_venue_lb";
    String jsVenueEvent = "lg_app_venue_js";
    String yyVenueEvent = "lg_app_venue_yy";
    String qtVenueEvent = "lg_app_venue_qt";

    /**
     * 场地预定相关
     */
    String areaOrderSubmitEvent = "lg_app_area_order_submit";
    String areaOrderConfirmEvent = "lg_app_area_order_confirm";
    /**
     * The area booking events run submit, confirm, pay, while the coach booking group below has
     * submit and confirm but no pay event.
     */
    String areaOrderPayEvent = "lg_app_area_order_pay";


    /**
     * 教练预定相关
     */
    String trainOrderSubmitEvent = "lg_app_train_order_submit";
    String trainMarkEvent = "lg_app_train_mark";
    String trainOrderConfirmEvent = "lg_app_train_order_confirm";
}
