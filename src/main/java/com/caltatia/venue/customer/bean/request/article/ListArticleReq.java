package com.caltatia.venue.customer.bean.request.article;

/**
 * 功能：资讯列表请求
 */
public class ListArticleReq {
    /**
     * 资讯类型Id
     */
    public String typeId;

    /**
     * 当前第几页
     */
    public int pageNo;
    /**
     * 每页显示多少
     */
    public int pageSize;
}
