/*
 * Public-field holder for one article comment, covering author details, creation time and sysTime.
 * Its int flags and counters are annotated inline, and the class has no methods.
 */
package com.caltatia.venue.customer.bean.response.article;

public class ArticleComentResp {
    public String account;
    public String comment;
    public String id;
    public long createTime;
    public String articleId;
    public String userName;
    public long sysTime;
    public int commentStatus;
    public String photoUrl;
    public String userId;
    public int isUseful;//用户是否点赞
    /**
     * A long, unlike the int flags around it, and nothing here keeps it non-negative.
     */
    public long commentCount;//评论点赞数
    public int isEditor;//是否被编辑
    public int isLike;//是否点击过赞
}
