/*
 * Wraps a list of PostBean items in a single result field. The field stays null until setResult is
 * called.
 */
package com.caltatia.venue.customer.bean.response.post;

import com.caltatia.venue.customer.bean.post.PostBean;

import java.util.List;

public final class PostsResponse {

    private List<PostBean> result;

    public List<PostBean> getResult() {
        return result;
    }

    public void setResult(List<PostBean> result) {
        this.result = result;
    }
}
