/*
 * State returned after toggling a like on an article comment. It holds the like and useful flags
 * and the comment's status code as ints, plus the comment count.
 */
package com.caltatia.venue.customer.bean.response.article;

/**
 * 文章评论点赞或取消点赞后的状态
 */
public class AddOrCancelArticleCommentLikeResponse {
    private int isLike;
    private int isUseful;
    private int commentStatus;
    /**
     * The comment count is a long, while the three flags are ints.
     */
    private long commentCount;

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsUseful() {
        return isUseful;
    }

    public void setIsUseful(int isUseful) {
        this.isUseful = isUseful;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }
}
