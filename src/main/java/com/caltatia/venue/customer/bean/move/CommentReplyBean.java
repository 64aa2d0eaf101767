/*
 * Data model for one reply under a comment: author, text, creation time, device model text and an
 * optional quoted reply, with getters and setters only.
 */
package com.caltatia.venue.customer.bean.move;

/**
 * 评论下的一条回复。quoteReplyInfo 为被回复的那条回复
 */
public class CommentReplyBean {
    private String id;
    private UserBean user;
    private String content;
    private long createTime;
    private String phoneModel;
    /**
     * Has the same type as the outer class, so quoted replies can nest to any depth; null unless
     * set.
     */
    private CommentReplyBean quoteReplyInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public CommentReplyBean getQuoteReplyInfo() {
        return quoteReplyInfo;
    }

    public void setQuoteReplyInfo(CommentReplyBean quoteReplyInfo) {
        this.quoteReplyInfo = quoteReplyInfo;
    }

    /**
     * A separate type from CommentBean.UserBean even though it has the same name, and it has no
     * age field.
     */
    public static class UserBean {
        private String account;
        private String nickname;
        private int gender;
        private String photoUrl;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
