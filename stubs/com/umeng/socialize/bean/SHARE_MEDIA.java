// Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize.bean, unserved): the share and login platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
