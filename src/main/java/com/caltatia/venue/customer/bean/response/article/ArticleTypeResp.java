/*
 * Holds one article type as public fields: id, name, delete flag and a long timestamp.
 */
package com.caltatia.venue.customer.bean.response.article;

public class ArticleTypeResp {
    public String id;
    public String name;
    public int isDelete;
    public long createTime;
}
