/*
 * Holds one process-wide list of eleven player slots, each identified by its firstPosition label.
 * Incoming data is merged into matching slots; slots can be looked up, cleared, swapped or
 * counted. dispatchToPositions pushes every slot to the matching bind method of a
 * LineupPositionListener. Changes mutate slot fields in place, while reset replaces the slots with
 * eleven empty ones.
 */
package com.caltatia.venue.customer.ui.views.lineup;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵型管理类
 */

public class LineupManager {
    private List<LineupBean> players;

    /**
     * Created eagerly at class load, so the default slots exist before the first getInstance call.
     */
    private static LineupManager instance = new LineupManager();
    private LineupManager() {
        this.players = new ArrayList<>();
        initDefaultPlayers();
    }
    public static LineupManager getInstance() {
        return instance;
    }


    /**
     * 初始化默认的11个位置的球员
     */
    private void initDefaultPlayers() {
        // Clearing first keeps the list at exactly eleven slots however often this runs.
        players.clear();
        // Data fields start as empty strings and the label is never null, so every slot reads as
        // unfilled.
        LineupBean goalkeeper = new LineupBean("", "", "", "", "", "", "门将");
        LineupBean rightBack = new LineupBean("", "", "", "", "", "", "右边后卫");
        LineupBean rightCentreBack = new LineupBean("", "", "", "", "", "", "右中后卫");
        LineupBean leftCentreBack = new LineupBean("", "", "", "", "", "", "左中后卫");
        LineupBean leftBack = new LineupBean("", "", "", "", "", "", "左边后卫");
        LineupBean rightCentre = new LineupBean("", "", "", "", "", "", "右中场");
        LineupBean leftCentre = new LineupBean("", "", "", "", "", "", "左中场");
        LineupBean rightForward = new LineupBean("", "", "", "", "", "", "右前锋");
        LineupBean leftForward = new LineupBean("", "", "", "", "", "", "左前锋");
        LineupBean outsideRightForward = new LineupBean("", "", "", "", "", "", "右边锋");
        LineupBean outsideLeftForward = new LineupBean("", "", "", "", "", "", "左边锋");
        // Insertion order fixes the order in which dispatch and lookups visit the slots.
        players.add(goalkeeper);
        players.add(rightBack);
        players.add(rightCentreBack);
        players.add(leftCentreBack);
        players.add(leftBack);
        players.add(rightCentre);
        players.add(leftCentre);
        players.add(rightForward);
        players.add(leftForward);
        players.add(outsideRightForward);
        players.add(outsideLeftForward);
    }

    /**
     * 合并阵型数据
     * @param list
     * @return
     */
    public LineupManager mergePlayers(List<LineupBean> list) {
        // A null or empty list changes nothing; beans matching no slot are ignored, and a later
        // bean for the same label overwrites an earlier one.
        if(list != null && !list.isEmpty()) {
            for(LineupBean lineupBean : list) {
                String firstPosition = lineupBean.firstPosition;
                for(LineupBean myLineupBean : players) {
                    if(myLineupBean.firstPosition.equals(firstPosition)) {
                        myLineupBean.id = lineupBean.id;
                        myLineupBean.teamId = lineupBean.teamId;
                        myLineupBean.playerName = lineupBean.playerName;
                        myLineupBean.position = lineupBean.position;
                        myLineupBean.headerUrl = lineupBean.headerUrl;
                        // Only the six data fields are copied; the slot keeps its own label.
                        myLineupBean.clothNo = lineupBean.clothNo;
                    }
                }
            }
        }
        // Returns the singleton so calls chain, as in
        // mergePlayers(list).dispatchToPositions(view).
        return instance;
    }

    /**
     * 推送到各个view
     * @param positionListener
     */
    public void dispatchToPositions(LineupPositionListener positionListener) {
        if(players.isEmpty()) {
            return;
        }
        for(LineupBean lineupBean : players) {
            String firstPosition = lineupBean.firstPosition;
            // Each of the eleven default labels has one case; any other label calls no bind
            // method.
            switch (firstPosition) {
                case "门将":
                    positionListener.bindGoalkeeper(lineupBean);
                    break;
                case "右边后卫":
                    positionListener.bindRightBack(lineupBean);
                    break;
                case "右中后卫":
                    positionListener.bindRightCentreBack(lineupBean);
                    break;
                case "左中后卫":
                    positionListener.bindLeftCentreBack(lineupBean);
                    break;
                case "左边后卫":
                    positionListener.bindLeftBack(lineupBean);
                    break;
                case "右中场":
                    positionListener.bindRightCentre(lineupBean);
                    break;
                case "左中场":
                    positionListener.bindLeftCentre(lineupBean);
                    break;
                case "右前锋":
                    positionListener.bindRightForward(lineupBean);
                    break;
                case "左前锋":
                    positionListener.bindLeftForward(lineupBean);
                    break;
                case "右边锋":
                    positionListener.bindOutsideRightForward(lineupBean);
                    break;
                case "左边锋":
                    positionListener.bindOutsideLeftForward(lineupBean);
                    break;
            }
        }
    }


    /**
     * 重置球员信息
     */
    public void reset() {
        // The slots are replaced by new objects, so slot references taken earlier through
        // getPlayers or findPlayerByPosition point at discarded slots.
        players.clear();
        initDefaultPlayers();
    }

    /**
     * 通过位置信息查找对应的对象
     * @param position
     */
    public LineupBean findPlayerByPosition(String position) {
        if(!players.isEmpty()) {
            for(LineupBean lineupBean : players) {
                // Each scanned slot is printed to standard output before comparing.
                System.out.println(lineupBean.toString());
                // Returns the first slot whose label equals the argument, or null when none does.
                if(lineupBean.firstPosition.equals(position)) {
                    return lineupBean;
                }
            }
        }
        return null;
    }

    /**
     * 获取完整的球员列表，包括已经赋值和未赋值的
     * @return 完整的球员列表
     */
    public List<LineupBean> getPlayers() {
        // Returns the live list, not a copy.
        return players;
    }

    /**
     * 已经填充的球员数量
     * @return
     */
    public int countFilledPlayers() {
        int result = 0;
        if(!players.isEmpty()) {
            for(LineupBean bean : players) {
                // A slot counts as filled only when its teamId is non-empty, whatever the other
                // fields hold.
                if(!TextUtils.isEmpty(bean.teamId)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Blanks player data in place but keeps the label, so the slot stays findable and counts as
     * unfilled.
     */
    public void clearPlayer(LineupBean lineupBean) {
        lineupBean.id = "";
        lineupBean.teamId = "";
        lineupBean.headerUrl = "";
        lineupBean.playerName = "";
        lineupBean.position = "";
        lineupBean.clothNo = "";
    }

    /**
     * 交换两个球员信息
     * @param srcLineupBean 源球员
     * @param dest 目的地球员
     */
    void swapPlayers(LineupBean srcLineupBean, LineupBean dest) {
        // A null on either side makes this a no-op; each slot keeps its label, so only the players
        // change positions.
        if(srcLineupBean != null && dest != null) {
            String srcId = srcLineupBean.id;
            String srcTeamId = srcLineupBean.teamId;
            String srcPlayerName = srcLineupBean.playerName;
            String srcPosition = srcLineupBean.position;
            String srcHeaderUrl = srcLineupBean.headerUrl;
            String srcClothNo = srcLineupBean.clothNo;
            //交换
            srcLineupBean.id = dest.id;
            srcLineupBean.teamId = dest.teamId;
            srcLineupBean.playerName = dest.playerName;
            srcLineupBean.position = dest.position;
            srcLineupBean.headerUrl = dest.headerUrl;
            srcLineupBean.clothNo = dest.clothNo;

            dest.id = srcId;
            dest.teamId = srcTeamId;
            dest.playerName = srcPlayerName;
            dest.position = srcPosition;
            dest.headerUrl = srcHeaderUrl;
            dest.clothNo = srcClothNo;

        }
    }
}
