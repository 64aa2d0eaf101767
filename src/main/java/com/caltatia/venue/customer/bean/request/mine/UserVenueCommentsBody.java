package com.caltatia.venue.customer.bean.request.mine;

/**
 * 场馆评论 请求
 *
 */
public class UserVenueCommentsBody {

    /**
     * 页码
     */
    public int pageNo;
    /**
     * 页大小
     */
    public int pageSize;
}
