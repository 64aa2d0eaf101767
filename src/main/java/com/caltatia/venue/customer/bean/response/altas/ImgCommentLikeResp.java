/*
 * Holds two public int fields, isLike and likeCount, and has no methods.
 */
package com.caltatia.venue.customer.bean.response.altas;

public class ImgCommentLikeResp {
    public int isLike;
    public int likeCount;
}
