/*
 * Data model for one comment on a post: author, text, like and dislike totals with the viewer's
 * own flags, a creation time, and two optional nested parts, the quoted comment and a holder of
 * replies. It has no logic, only getters and setters, including those of its nested user and reply
 * types.
 */
package com.caltatia.venue.customer.bean.move;

import java.util.List;

/**
 * 动态的一条评论。quoteCommentInfo 为被引用的评论，reply 为该评论下的回复
 */
public class CommentBean {
    private String id;
    private UserBean user;
    private String content;
    private int likes;
    private int dislikes;
    /**
     * like and disLike record the viewer's own reactions and are separate from the likes and
     * dislikes totals; nothing here keeps the two in step.
     */
    private boolean like;
    private boolean disLike;
    /**
     * A long timestamp; this class does not fix its unit.
     */
    private long createTime;
    private String phoneModel;
    /**
     * Has the same type as the outer class, so a quoted comment can itself quote another; null
     * unless set.
     */
    private CommentBean quoteCommentInfo;
    /**
     * Wraps the reply list one level down, so callers reach it through getReply().getReplys() and
     * must check both steps for null.
     */
    private ReplyBean reply;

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

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isDisLike() {
        return disLike;
    }

    public void setDisLike(boolean disLike) {
        this.disLike = disLike;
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

    public CommentBean getQuoteCommentInfo() {
        return quoteCommentInfo;
    }

    public void setQuoteCommentInfo(CommentBean quoteCommentInfo) {
        this.quoteCommentInfo = quoteCommentInfo;
    }

    public ReplyBean getReply() {
        return reply;
    }

    public void setReply(ReplyBean reply) {
        this.reply = reply;
    }

    /**
     * Author of a comment; gender and age are raw ints with no meaning defined here.
     */
    public static class UserBean {
        private String account;
        private String nickname;
        private int age;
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

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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

    /**
     * Holds only the list of CommentReplyBean replies.
     */
    public static class ReplyBean {
        private List<CommentReplyBean> replys;

        public List<CommentReplyBean> getReplys() {
            return replys;
        }

        public void setReplys(List<CommentReplyBean> replys) {
            this.replys = replys;
        }
    }
}
