package com.caltatia.venue.customer.bean.response.article;

/**
 * 文章评论（旧接口）
 */
public class ArticleCommentsResponse {
}
