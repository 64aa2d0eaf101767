package com.caltatia.venue.customer.bean.response.article;

/**
 * 发表文章评论的返回
 */
public class AddArticleCommentResponse {
}
