/*
 * Request body naming the platform and page for a banner query, built through setters; both ints
 * stay 0 until they are set.
 */
package com.caltatia.venue.customer.shop.bean.req;

/**
 * 轮播图请求：platform 2 为 App，page 为所在页面
 */
public class ShopBannerBody {
    private int platform;
    private int page;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
