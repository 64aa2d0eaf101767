/*
 * Request body for commenting on a post. It carries the target post's sid and the comment text as
 * two Strings, and both stay null until their setters are called.
 */
package com.caltatia.venue.customer.bean.request.move;

/**
 * 评论动态，sid 为动态 ID
 */
public class AddCommentBody {
    private String sid;
    private String content;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
