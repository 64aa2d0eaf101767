/*
 * State returned after liking an article: the user's isUseFul flag and the new usefulCount. Both
 * use the same names and types as in ArticleDetailResponse.
 */
package com.caltatia.venue.customer.bean.response.article;

/**
 * 文章点赞后的状态
 */
public class LikeOrDislikeArticleResponse {
    private int isUseFul;
    private int usefulCount;

    public int getIsUseFul() {
        return isUseFul;
    }

    public void setIsUseFul(int isUseFul) {
        this.isUseFul = isUseFul;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }
}
