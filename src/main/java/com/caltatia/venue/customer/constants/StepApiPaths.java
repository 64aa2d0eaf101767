package com.caltatia.venue.customer.constants;

/**
 * 计步相关的api地址
 *
 */
public interface StepApiPaths {


    /**
     * 获取总步数
     */
    String totalPath = "step/selectTotal";
    /**
     * 根据日期查询数据
     */

    String dayByDataTimePath = "step/selectDayByDataTime";

    /**
     * 获取一天的步数据
     */

    String timePath = "step/selectTime";

    /**
     * 根据用户计划查询多步数据
     */

    String monthPath = "step/selectMonth";
    /**
     * 根据当前时间段 os 获取步数据
     */

    String synDataTimePath = "step/synDataTime";
    /**
     * 根据当前日期 os 获取步数据
     */

    String synDataDayPath = "step/synDataDay";

    /**
     * 根据当前区间段 os 获取步数据 详细数据（分别已天为单位）
     */
    String sysEndDatePath = "step/selectSysEndDate";

    /**
     * 根据区间段获取步数据详情 查询
     */
    String timeDetailsPath = "step/selectTimeDetails";

    /**
     * 修改用户目标步数（插入一条目标步数据） 修改每日目标
     */
    String updateTargetPath = "step/updateTarget";

    /**
     * 获取用户当前日期的数据
     */
    String dayByNowTimePath = "step/selectDayByNowTime";

    /**
     * 修改用户目标步数（插入一条目标步数据） 修改目标步数
     */
    String updateTargetStepPath = "step/updateTarget";

    /**
     * 获取目标步数
     */
    String selectTargetPath = "step/selectTarget";

    /**
     * 查询任务
     */
    String veTaskBySharePath = "society/veTask/getVeTaskByShare";

    /**
     * 获取基础配置
     */
    String donationBasicPath = "step/donation/getBasic";

    /**
     * 为梦想捐步主页
     *
     */
    String donationCoverMechanismH5Path = "step/donation/getDonationCoverMechanismH5";

    /**
     * 获取捐步排行
     *
     */

    String donationRankListPath = "step/donation/getRankList";

    /**
     * 修改用户捐步步数
     */
    String updateDonationStepPath = "step/donation/updateDonationStepApi";

    /**
     * 流水查询是否捐步
     */
    String donationStatusPath = "step/donation/getStatus";

    /**
     * 为Ta助力
     */
    String updatePraisePath = "step/donation/updatePraiseApi";

    /**
     * 查询捐助步数（一天）
     */
    String selectDonationPath = "step/donation/selectDonation";

    /**
     * 查询捐助步数（一周）
     */
    String selectDonationForWeekPath = "step/donation/selectDonationForWeek";

    /**
     * 添加用户目标步数
     */
    String insertTargetPath = "step/insertTarget";



}
