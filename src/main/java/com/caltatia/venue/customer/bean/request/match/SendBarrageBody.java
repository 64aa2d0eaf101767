/*
 * Holds barrage text and the id of the match detail it belongs to, behind plain getters and
 * setters.
 */
package com.caltatia.venue.customer.bean.request.match;

public final class SendBarrageBody {

    /**
     * Both fields stay null until their setters run; the accessors neither check nor convert
     * values.
     */
    private String content;
    private String matchDetailId;


    /**
     * 要发送给服务器的文字内容.
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置要发送的弹幕内容.
     *
     * @param content
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getMatchDetailId() {
        return matchDetailId;
    }

    public void setMatchDetailId(String matchDetailId) {
        this.matchDetailId = matchDetailId;
    }
}
