/*
 * Wraps comment text supplied once at construction.
 */
package com.caltatia.venue.customer.bean.request.news;

/**
 * 功能：添加资讯评论 请求
 */
public class AddNewsCommentBody {

    /**
     * 评论内容
     */
    private String content;


    /**
     * Stores the text as given, null included.
     */
    public AddNewsCommentBody(String content) {
        this.content = content;
    }
}
