/*
 * Mutable bean for one ranking row: user identity and photo, a rank position, a flag for the
 * viewer's praise, a money amount, a step count and a praise count. Values are stored as given;
 * nothing here orders rows or checks that rank agrees with the other numbers.
 */
package com.caltatia.venue.customer.bean.response.sport;

/**
 * 捐步排行榜的一行，money 单位为分，userPraise 为 1 表示我已点赞
 */
public class DonateStepRankingResponse {
    private String userId;
    private String userNickname;
    private String photoUrl;
    private int rank;
    /**
     * userPraise is an int flag rather than a boolean, so any value other than the one callers
     * test for is kept unchanged.
     */
    private int userPraise;
    /**
     * money and stepNum are longs, wider than the int rank and praiseNum counters.
     */
    private long money;
    private long stepNum;
    private int praiseNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getUserPraise() {
        return userPraise;
    }

    public void setUserPraise(int userPraise) {
        this.userPraise = userPraise;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getStepNum() {
        return stepNum;
    }

    public void setStepNum(long stepNum) {
        this.stepNum = stepNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }
}
