/*
 * Keeps match, society, other and total push counts in private fields behind getters and setters,
 * the same names PushCountResponse exposes publicly. totalCount is stored as given and never
 * recomputed from the other three, so it can differ from their sum.
 */
package com.caltatia.venue.customer.bean.response.user;

public final class PushMessageCountResponse {

    private int matchPushCount;
    private int societyPushCount;
    private int otherPushCount;
    private int totalCount;

    public int getOtherPushCount() {
        return otherPushCount;
    }

    public void setOtherPushCount(int otherPushCount) {
        this.otherPushCount = otherPushCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getMatchPushCount() {
        return matchPushCount;
    }

    public void setMatchPushCount(int matchPushCount) {
        this.matchPushCount = matchPushCount;
    }

    public int getSocietyPushCount() {
        return societyPushCount;
    }

    public void setSocietyPushCount(int societyPushCount) {
        this.societyPushCount = societyPushCount;
    }
}
