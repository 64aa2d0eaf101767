/*
 * Holds one user's entry in a step-donation ranking: money, stepNum, praiseNum and rank as ints,
 * plus userId. money is an int here while DonateStepResponse keeps money totals as long, so moving
 * values between them can narrow.
 */
package com.caltatia.venue.customer.bean.response.user;

public class UserDonateStepRankingResponse {

    private int money;
    private int stepNum;
    private int praiseNum;
    private int rank;
    private String userId;

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
