/*
 * Carries counters and labels for the profile tab as Strings; count2 and count3 start empty rather
 * than null.
 */
package com.caltatia.venue.customer.bean.response.mine;

/**
 * 我的界面请求头像信息时候的返回值
 */

public class MyTabInfoResponse {

    public String collectionNum;
    public String voucherNum;

    public String motility;
    public String gradeName;
    public String count;
    public String count2="";
    public String count3="";
    public String acc;
    public String cardNum;

}
