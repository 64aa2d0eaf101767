/*
 * Holds the account, nickname, city, avatar URL and gender needed for a user's card, as plain
 * fields with getters and setters and no logic.
 */
package com.caltatia.venue.customer.bean.response.mine.My;

/**
 * 我的二维码名片
 */
public class PrettyBigFeetResponse {
    private String account;
    private String nickname;
    private String city;
    private String photoUrl;
    /**
     * Primitive int, so a missing gender reads as 0 rather than null.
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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
