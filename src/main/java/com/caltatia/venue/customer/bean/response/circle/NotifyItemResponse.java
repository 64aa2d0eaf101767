/*
 * One circle announcement with its title and content. my is a primitive boolean, so its accessor
 * is isMy() rather than getMy(), and it reads false until set.
 */
package com.caltatia.venue.customer.bean.response.circle;

/**
 * 圈子公告，my 为是否本人发布（本人可删除）
 */
public class NotifyItemResponse {
    private String title;
    private String content;
    private boolean my;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isMy() {
        return my;
    }

    public void setMy(boolean my) {
        this.my = my;
    }
}
