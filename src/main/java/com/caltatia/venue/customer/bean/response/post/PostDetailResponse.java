/*
 * Holds one post for display: the author as a nested UserBean, text, device and location strings,
 * two counters, the viewer's like flag and a list of AttachmentsBean. The outer bean only
 * references the nested objects, so the UserBean and the list are shared with whoever set them.
 * The user and attachments getters return null when nothing was set, so callers check before
 * reading through them.
 */
package com.caltatia.venue.customer.bean.response.post;

import java.util.List;

/**
 * 动态详情，type 0 为图片动态，2 为视频动态
 */
public class PostDetailResponse {
    private UserBean user;
    /**
     * type is an int code; unset, it reads 0, which the class cannot tell apart from an explicitly
     * set 0.
     */
    private int type;
    private String content;
    private String phoneModel;
    private String location;
    private long createTime;
    /**
     * likes is a long while comments is an int, so the two counters do not share a range.
     */
    private long likes;
    private int comments;
    /**
     * The boolean getter uses the isX form, so JavaBeans introspection exposes it as the property
     * like.
     */
    private boolean like;
    /**
     * The list reference is stored as given, so changes made through getAttachments alter this
     * object's content.
     */
    private List<AttachmentsBean> attachments;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLikes() {
        return likes;
    }

    public void setLikes(long likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentsBean> attachments) {
        this.attachments = attachments;
    }

    public static class UserBean {
        private String account;
        private String nickname;
        private String photoUrl;
        /**
         * gender is a bare int with no range check.
         */
        private int gender;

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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }
    }

    public static class AttachmentsBean {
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
}
