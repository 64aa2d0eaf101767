/*
 * Defines relative server paths for listing, adding, viewing, cancelling, joining and deleting
 * matches, and for team colours.
 */
package com.caltatia.venue.customer.constants;

/**
 * Paths ending in {id} carry a placeholder that must be replaced with the match's id before a
 * request. The list, add and colour paths take none.
 */
public interface MatchApiPaths {

    /**
     * 比赛列表
     *
     */
    String matchListPath = "society/veMatch/matchList";

    /**
     * 添加比赛数据
     *
     */
    String matchAddPath = "society/veMatch/matchAdd";

    /**
     * 比赛详情单单
     *
     */
    String matchDetailPath = "society/veMatch/match/{id}";

    /**
     * 比赛取消
     *
     */
    String matchCancelPath = "society/veMatch/matchCancel/{id}";

    /**
     * 比赛点击参加
     *
     */
    String matchJoinPath = "society/veMatch/matchJoin/{id}";

    /**
     * 比赛删除
     *
     */
    String matchDeletePath = "society/veMatch/matchDelete/{id}";

    /**
     * 维护队伍颜色列表
     *
     */
    String matchTeamColorPath = "society/veMatch/matchTeamColor";
}
