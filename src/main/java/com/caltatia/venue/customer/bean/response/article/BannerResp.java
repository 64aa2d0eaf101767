/*
 * Holds one banner as public fields: image URL, active URL, linked article id and an int isArticle
 * flag.
 */
package com.caltatia.venue.customer.bean.response.article;

public class BannerResp {
    public String id;
    public String imgUrl;
    public String activeUrl;
    public String articleId;
    public int isArticle;
}
