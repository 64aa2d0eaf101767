package com.caltatia.venue.customer.bean.response.circle;

/**
 * 圈子等级
 */
public class LevelResponse {
    /**
     * Level value sent with an event form; the same naming as EventDetailResponse.level/levelName.
     */
    public int level;
    public String levelName;
}
