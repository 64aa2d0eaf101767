/*
 * Flattened Parcelable copy of one comment, with the author's fields placed beside the comment's
 * own, so it can be passed between screens in an Intent. The Parcel constructor and writeToParcel
 * mirror each other field by field, and CREATOR lets Android rebuild instances and arrays.
 */
package com.caltatia.venue.customer.bean.move;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论详情页（PostCommentDetailActivity）打开时带入的评论信息
 */
public class CommentDetailBean implements Parcelable {
    private String id;
    private String content;
    private int likes;
    private int dislikes;
    /**
     * The two booleans travel as single bytes, 1 for true and 0 for false.
     */
    private boolean like;
    private boolean disLike;
    private long createTime;
    private String account;
    private String nickname;
    private int age;
    private int gender;
    /**
     * Called avatarUrl here, while the nested user types in CommentBean and CommentReplyBean call
     * it photoUrl, so copying between them means mapping this field by hand.
     */
    private String avatarUrl;
    private String phoneModel;

    public CommentDetailBean() {
    }

    /**
     * Must read in exactly the write order: id, content, likes, dislikes, like, disLike,
     * createTime, account, nickname, age, gender, avatarUrl, phoneModel; swapping any two makes
     * later values land in the wrong fields.
     */
    protected CommentDetailBean(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.likes = in.readInt();
        this.dislikes = in.readInt();
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.like = in.readByte() != 0;
        this.disLike = in.readByte() != 0;
        // createTime is a long, so readLong must match writeLong; reading it as an int would
        // misalign every field after it.
        this.createTime = in.readLong();
        this.account = in.readString();
        this.nickname = in.readString();
        this.age = in.readInt();
        this.gender = in.readInt();
        this.avatarUrl = in.readString();
        this.phoneModel = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.likes);
        dest.writeInt(this.dislikes);
        // For example, like=true and disLike=false write the bytes 1 then 0, which the constructor
        // turns back into true and false.
        dest.writeByte(this.like ? (byte) 1 : (byte) 0);
        dest.writeByte(this.disLike ? (byte) 1 : (byte) 0);
        dest.writeLong(this.createTime);
        dest.writeString(this.account);
        dest.writeString(this.nickname);
        dest.writeInt(this.age);
        dest.writeInt(this.gender);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.phoneModel);
    }

    /**
     * Parcelable needs this public static CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<CommentDetailBean> CREATOR = new Creator<CommentDetailBean>() {
        @Override
        public CommentDetailBean createFromParcel(Parcel source) {
            return new CommentDetailBean(source);
        }

        @Override
        public CommentDetailBean[] newArray(int size) {
            return new CommentDetailBean[size];
        }
    };
}
