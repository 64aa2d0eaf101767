/*
 * Holds two web page addresses for an article as plain Strings. Each stays null until it is set.
 */
package com.caltatia.venue.customer.bean.response.article;

/**
 * 文章的分享页和详情页地址
 */
public class ArticleDetailH5Response {
    private String shareUrl;
    private String detailUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
