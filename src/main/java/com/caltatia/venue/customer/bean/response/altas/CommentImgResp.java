/*
 * Holds three public int fields (isLike, likeCount, commonCount) and has no behaviour.
 */
package com.caltatia.venue.customer.bean.response.altas;

public class CommentImgResp {
    public int isLike;
    public int likeCount;
    public int commonCount;
}
