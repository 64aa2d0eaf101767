/*
 * Carries a date string and a list of per-user like counts.
 */
package com.caltatia.venue.customer.bean.request.sport;

import java.util.List;

public class LikeOrDislikeDonateStepBody {
    /**
     * 时间
     */
    public String dataTime;
    /**
     * Null until assigned; each entry pairs a receiving user id with a like count.
     */
    public List<UserBean> updateDtos;


    public static class UserBean {
        /**
         * 获赠用户id
         */
        public String garneredUserId;

        /**
         * 点赞
         */
        public int praiseNum;
    }
}
