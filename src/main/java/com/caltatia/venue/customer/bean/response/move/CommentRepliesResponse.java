/*
 * Wraps a list of CommentReplyBean items under a single result field, stored and returned by
 * reference without copying.
 */
package com.caltatia.venue.customer.bean.response.move;

import com.caltatia.venue.customer.bean.move.CommentReplyBean;

import java.util.List;

public final class CommentRepliesResponse {

    private List<CommentReplyBean> result;

    public List<CommentReplyBean> getResult() {
        return result;
    }

    public void setResult(List<CommentReplyBean> result) {
        this.result = result;
    }

}
