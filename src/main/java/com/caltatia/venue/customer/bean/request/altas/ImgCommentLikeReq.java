/*
 * Holds a comment id and a user id for a comment-like request.
 */
package com.caltatia.venue.customer.bean.request.altas;

public class ImgCommentLikeReq {

    /**
     * 评论Id
     */
    public String commonId;

    /**
     * 用户Id
     * */
    public String userId;
}
