/*
 * Request body for a reply under a comment. cid picks the comment, quoto can point at an earlier
 * reply, and content holds the text; all three are Strings that stay null until set.
 */
package com.caltatia.venue.customer.bean.request.move;

/**
 * 回复评论，cid 为评论 ID，quoto 为被回复的回复 ID（回复评论本身时为空）
 */
public class AddCommentReplyBody {
    private String cid;
    private String quoto;
    private String content;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getQuoto() {
        return quoto;
    }

    public void setQuoto(String quoto) {
        this.quoto = quoto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
