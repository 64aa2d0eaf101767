package com.caltatia.venue.customer.ui.views.lineup;

/**
 * 把阵型信息推送给阵型view
 */

public interface LineupPositionListener {
    /**
     * 门将
     * @param lineupBean
     */
    void bindGoalkeeper(LineupBean lineupBean);

    /**
     * 右边后卫
     * @param lineupBean
     */
    void bindRightBack(LineupBean lineupBean);

    /**
     * 右中后卫
     * @param lineupBean
     */
    void bindRightCentreBack(LineupBean lineupBean);

    /**
     * 左中后卫
     * @param lineupBean
     */
    void bindLeftCentreBack(LineupBean lineupBean);

    /**
     * 左边后卫
     * @param lineupBean
     */
    void bindLeftBack(LineupBean lineupBean);

    /**
     * 右中场
     * @param lineupBean
     */
    void bindRightCentre(LineupBean lineupBean);

    /**
     * 左中场
     * @param lineupBean
     */
    void bindLeftCentre(LineupBean lineupBean);

    /**
     * 右前锋
     * @param lineupBean
     */
    void bindRightForward(LineupBean lineupBean);

    /**
     * 左前锋
     * @param lineupBean
     */
    void bindLeftForward(LineupBean lineupBean);

    /**
     * 右边锋
     * @param lineupBean
     */
    void bindOutsideRightForward(LineupBean lineupBean);

    /**
     * 左边锋
     * @param lineupBean
     */
    void bindOutsideLeftForward(LineupBean lineupBean);
}
