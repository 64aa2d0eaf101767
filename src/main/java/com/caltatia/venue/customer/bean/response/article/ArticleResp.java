/*
 * Public-field holder for one article. It carries title, source, images, type information at two
 * levels, full content, and counters for comments, views and likes.
 */
package com.caltatia.venue.customer.bean.response.article;

public class ArticleResp {
    public String id;
    public String title;
    public String author;
    public String sourceName;
    /**
     * typeId is a String while articleTypeId is an int, and the class does not tie these or the
     * other type fields together.
     */
    public String typeId;
    public String typeName;
    public String thumImg;//缩略图
    public String coverImg;//封面图

    public String sourceAddress;
    public int isShow;
    public String content;
    public int isDelete;

    public int isTop1;
    public long createTime;
    public String creater;
    public int articleTypeId;
    public String articleType;
    public String articleTypeChild;
    public int articleTypeChildId;
    /**
     * The counters are longs and the flags are ints, with no check that counts stay non-negative
     * or that flags are 0 or 1.
     */
    public long commentCount;//评论数
    public long browseCount;//点击量
    public long usefulCount;//点赞量
    public long uselessCount;//踩量
    public int isUseFul;//用户是否点赞
}
