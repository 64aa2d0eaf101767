/*
 * Public fields for one push message entry. isRead is a String, while isJoined is an int, so the
 * two flags compare differently.
 */
package com.caltatia.venue.customer.bean.response.push;

public class PushListResponse  {
    public int isJoined;
    public String accountId;
    public String content;
    public long createTime;
    public String id;
    public String relativeId;
    public String title;
    public String type;
    public String url;
    public String userId;
    //MessageInformationCenter 消息中心用 0未读 1已读
    public String isRead;

}
