package com.caltatia.venue.customer.bean.response.mine;

/**
 * 我的收藏页的分类标题
 */
public class CollectionTitleRsp {
}
