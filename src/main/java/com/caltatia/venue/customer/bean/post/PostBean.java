/*
 * Data model for one post in a feed: author, text, counters, location and distance text, a short
 * comment preview and media attachments. It implements MultiItemEntity so that a BaseQuickAdapter
 * multi-type adapter can pick each row layout from getItemType. That method returns the raw type
 * field, so changing type changes both the kind of post and the row layout chosen.
 */
package com.caltatia.venue.customer.bean.post;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 动态列表中的一条动态。type 0 为图片动态，2 为视频动态，也是列表的条目类型
 */
public class PostBean implements MultiItemEntity {
    private String id;
    /**
     * Read by both getType and getItemType, so any value set here also becomes the row's view
     * type.
     */
    private int type;
    private UserBean user;
    private String content;
    /**
     * The counters are longs here, while the comment beans use int for likes.
     */
    private long likes;
    private long comments;
    /**
     * The viewer's own like flag; setting it does not change likes.
     */
    private boolean like;
    private long createTime;
    private String phoneModel;
    private String location;
    /**
     * Distance arrives as display text, not a number, so nothing here computes with it or sorts by
     * it.
     */
    private String distance;
    /**
     * Preview entries that hold only a nickname and text, unlike the fuller CommentBean.
     */
    private List<CommentArrayBean> commentArray;
    /**
     * Null until set, so iterate over it only after a null check.
     */
    private List<AttachmentBean> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public long getComments() {
        return comments;
    }

    public void setComments(long comments) {
        this.comments = comments;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<CommentArrayBean> getCommentArray() {
        return commentArray;
    }

    public void setCommentArray(List<CommentArrayBean> commentArray) {
        this.commentArray = commentArray;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    @Override
    public int getItemType() {
        // Returns type unchanged, and the adapter chooses the row layout from this value.
        return type;
    }

    /**
     * Has the same fields as CommentReplyBean.UserBean but is a distinct type, so instances of the
     * two cannot be used in place of each other.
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

    public static class AttachmentBean {
        private String url;
        /**
         * Cover picture of a video attachment.
         */
        private String coverImg;

        public String getUrl() {
            return url;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Preview of one comment: the commenter's nickName and the text in contentX.
     */
    public static class CommentArrayBean {
        private String nickName;
        private String contentX;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContentX() {
            return contentX;
        }

        public void setContentX(String contentX) {
            this.contentX = contentX;
        }
    }
}
