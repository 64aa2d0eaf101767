/*
 * Article list filters plus paging; sportIds packs several ids into one comma-separated string.
 */
package com.caltatia.venue.customer.bean.request.search;

/**
 * articleTypeChildId is boxed and may stay null, while articleType reads 0 when unset.
 */
public class ListArticleBean {


    /**
     * 运动Id 多个用逗号分割
     */
    public String sportIds;

    /***
     * 文章类型
     */
    public int articleType;

    /***
     * 文章子类型
     */
    public Integer articleTypeChildId;

    /**
     * 当前第几页
     */
    public int pageNo;
    /**
     * 每页显示多少
     */
    public int pageSize;
}
