/*
 * Public-field holder for one image comment with its author, like state and counts. It carries
 * sysTime alongside createTime, and every field except itemType relies on Java defaults.
 */
package com.caltatia.venue.customer.bean.response.altas;

public class ImgCommentResp {

    public long sysTime;
    public String content;
    public long createTime;
    public String id;
    public int isLike;
    public String imageId;
    public int isMy;
    public int likeCount;
    public int totalCount;
    public String nickname;
    public int type;
    public String userId;
    public String userLogo;
    public int itemType = 0;//默认0
}
