/*
 * Holds a third-party app id and secret pair, four analytics event name strings, and three
 * property-key names for a user name and a longitude and latitude pair.
 */
package com.caltatia.venue.customer.constants;

public interface ThirdPartyConfig {

  /**
   * 微信
   */
  String wechatAppId = "YOUR_WECHAT_APP_ID";
  String wechatAppSecret = "YOUR_WECHAT_APP_SECRET";

  /**
   * 神策
   */
  String appStartEvent = "liguyd_app_start";
  /**
   * These event names are plain strings sharing one prefix. They are used exactly as written, so
   * renaming one changes the event name that gets recorded.
   */
  String appCloseEvent = "liguyd_app_close";
  String appWakeupEvent = "liguyd_app_wakeup";
  String appLoginEvent = "liguyd_app_login";

  /**
   * Only the key names are fixed here. The values recorded under them, including the lon and lat
   * coordinates, are supplied by the calling code.
   */
  String loginUsernameKey = "loginusername";
  String longitudeKey = "lon";
  String latitudeKey = "lat";

}
