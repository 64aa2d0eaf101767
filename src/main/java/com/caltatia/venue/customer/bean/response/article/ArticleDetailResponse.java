/*
 * Detail data for one article: its title, cover image, three counters and four int flags.
 * commentCount and browseCount are longs, but usefulCount is an int, with the same name and type
 * as in LikeOrDislikeArticleResponse. The getter and setter names keep the isUseFul spelling,
 * capital F included.
 */
package com.caltatia.venue.customer.bean.response.article;

/**
 * 文章详情。isBrowsed、isLiked、isCommented：1 显示，2 隐藏对应的数量；isUseFul 为当前用户是否点赞
 */
public class ArticleDetailResponse {
    private String title;
    private String coverImg;
    private long commentCount;
    private long browseCount;
    /**
     * usefulCount is an int, unlike the two long counters above it.
     */
    private int usefulCount;
    /**
     * By the class comment these display switches take 1 or 2, so an unset field holding 0 matches
     * neither value.
     */
    private int isBrowsed;
    private int isLiked;
    private int isUseFul;
    private int isCommented;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public long getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(long browseCount) {
        this.browseCount = browseCount;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public int getIsBrowsed() {
        return isBrowsed;
    }

    public void setIsBrowsed(int isBrowsed) {
        this.isBrowsed = isBrowsed;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public int getIsUseFul() {
        return isUseFul;
    }

    public void setIsUseFul(int isUseFul) {
        this.isUseFul = isUseFul;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }
}
