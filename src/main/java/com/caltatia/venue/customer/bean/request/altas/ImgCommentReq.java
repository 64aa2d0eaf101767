package com.caltatia.venue.customer.bean.request.altas;

/**
 * 功能：图册评论
 */
public class ImgCommentReq  {

    /**
     * 图册id
     */
    public String imageId;

    /**
     * 内容
     */
    public String content;

    /**
     * 图册类型
     */
    public String type;

}
