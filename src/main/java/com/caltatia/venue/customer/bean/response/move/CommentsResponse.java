/*
 * Wraps one list of CommentBean entries; the getter hands back the stored list itself, so changes
 * to it are shared.
 */
package com.caltatia.venue.customer.bean.response.move;

import com.caltatia.venue.customer.bean.move.CommentBean;

import java.util.List;

/**
 * 动态评论的一页
 */
public class CommentsResponse {
    private List<CommentBean> result;

    public List<CommentBean> getResult() {
        return result;
    }

    public void setResult(List<CommentBean> result) {
        this.result = result;
    }
}
