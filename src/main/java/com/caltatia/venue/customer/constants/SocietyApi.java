/*
 * Lists relative server paths for the social module. These cover series-match templates,
 * individual series matches (create, edit, join, cancel, quit, details and member lists), and
 * clubs with their membership, join auditing and notification calls. The values are plain strings
 * for a request layer to join to the API base. Nothing here calls or checks them, so editing a
 * literal changes only the route the app requests.
 */
package com.caltatia.venue.customer.constants;

/**
 *
 * @description  社交模块接口
 */

public interface SocietyApi {
    /**
     * 活动临时信息（微信分享）
     */
    String activitiesTemplateInfoPath = "society/activitiesTemplate/info";
    /**
     * 加入活动模板（创建系列赛）
     */
    String activitiesTemplateAddPath = "society/activitiesTemplate/add";
    /**
     * 系列赛模板编辑
     */
    String activitiesTemplateUpdatePath = "society/activitiesTemplate/update";
    /**
     * 删除系列赛明细
     */
    String activitiesTemplateDeletePath = "society/activitiesTemplate/delete";
    /**
     * 个人-系列赛签退
     */
    String activitiesMatchQuitPath = "society/activitiesMatch/quit";

    /**
     * 俱乐部相关接口
     */
    String clubPath = "society/club";
    /**
     * clubModifyPath and clubDeletePath add an action segment to the society/club prefix that
     * clubPath holds. They are written out in full, so editing clubPath does not move them.
     */
    String clubModifyPath = "society/club/modify";
    String clubDeletePath = "society/club/delete";

    /**
     * This path and activitiesDeletePath start with activities/ rather than society/, so they
     * address a different top-level route from their neighbours.
     */
    String activitiesLevelListPath = "activities/level/list";

    /**
     * 获取个人活动分组列表
     */
    String activitiesMatchListPath = "society/activitiesMatch/list";
    /**
     * 创建个人系列赛
     */
    String activitiesMatchAddPath = "society/activitiesMatch/add";
    /**
     * 个人系列赛编辑
     */
    String activitiesMatchUpdatePath = "society/activitiesMatch/update";
    /**
     * 获取俱乐部赛事分组列表
     */
    String clubListPath = "society/club/list";
    /**
     * 删除个人系列赛明细
     */
    String activitiesDeletePath = "activities/delete";
    /**
     * 取消系列赛报名
     */
    String activitiesMatchCancelPath = "society/activitiesMatch/cancel";
    /**
     * 获取系列赛明细
     */
    String activitiesMatchDetailsPath = "society/activitiesMatch/details";
    /**
     * 俱乐部明细
     */
    String clubDetailsPath = "society/club/details";
    /**
     * 获取系列赛签到信息
     */
    String activitiesMatchMemberListPath = "society/activitiesMatch/memberlist";
    /**
     * 俱乐部成员列表
     */
    String clubExtendMemberListPath = "society/clubExtend/member/list";
    /**
     * 获取俱乐部发起的约球通知及是否自己通知
     */
    String clubExtendNotifyListPath = "society/clubExtend/notify/list";
    /**
     * 添加约球通知
     */
    String clubExtendNotifyAddPath = "society/clubExtend/notify/add";
    /**
     * 删除约球通知
     */
    String clubExtendNotifyDeletePath = "society/clubExtend/notify/delete";

    /**
     * 申请加入俱乐部审核列表
     */
    String clubExtendAuditingListPath = "society/clubExtend/auditing/list";
    /**
     * 申请加入俱乐部
     */
    String clubExtendJoinPath = "society/clubExtend/join";
    /**
     * 主动退出俱乐部
     */
    String clubExtendQuitPath = "society/clubExtend/quit";
    /**
     * 俱乐部审核管理
     */
    String clubExtendAuditingPath = "society/clubExtend/auditing";
    /**
     * 一键拒绝
     */
    String clubExtendAuditingNeglectAllPath = "society/clubExtend/auditing/neglectAll";
    /**
     * 踢出俱乐部
     */
    String clubExtendKickoutPath = "society/clubExtend/kickout";
    /**
     * 报名系列赛
     */
    String activitiesMatchJoinPath = "society/activitiesMatch/join";
    /**
     * 系列赛列表
     */
    String activitiesTemplateListPath = "society/activitiesTemplate/list";
    /**
     * 系列赛频次
     */
    String activitiesTemplateFrequencyPath = "society/activitiesTemplate/frequency";

}
