/*
 * Bundles an article id and comment text, both given only through the constructor.
 */
package com.caltatia.venue.customer.bean.request.article;

/**
 * 功能：添加文章评论 请求
 */
public class AddArticleCommentBody {


    /**
     * 资讯id
     */
    private String articleId;

    /**
     * 评论内容
     */

    private String comment;

    /**
     * Stores both arguments as given, nulls included.
     */
    public AddArticleCommentBody(String articleId, String comment) {
        this.articleId = articleId;
        this.comment = comment;
    }
}
