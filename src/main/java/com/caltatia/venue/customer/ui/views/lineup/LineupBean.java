/*
 * Serializable record for one player slot: firstPosition names the slot and the other fields
 * describe the player placed there, so the whole record can travel as an Intent extra.
 */
package com.caltatia.venue.customer.ui.views.lineup;

import java.io.Serializable;

/**
 * 球员信息bean
 */

public class LineupBean implements Serializable{
    public String clothNo;//球衣号
    public String firstPosition;//第一位置，格式如前卫、后卫、门将、中锋等
    public String id;//球员id
    public String playerName;//名字
    public String position;//位置
    public String headerUrl;//球员头像地址
    public String teamId;//所属球队id

    public LineupBean() {

    }


    /**
     * Argument order is id, teamId, name, position, header URL, jersey number, then the slot
     * label.
     */
    public LineupBean(String id, String teamId, String playerName, String position, String headerUrl, String clothNo, String firstPosition) {
        this.id = id;
        this.teamId = teamId;
        this.playerName = playerName;
        this.position = position;
        this.headerUrl = headerUrl;
        this.clothNo = clothNo;
        this.firstPosition = firstPosition;
    }

    @Override
    public String toString() {
        // teamId is left out of this text.
        return "LineupBean{" +
                "headerUrl='" + headerUrl + '\'' +
                ", clothNo='" + clothNo + '\'' +
                ", firstPosition='" + firstPosition + '\'' +
                ", id='" + id + '\'' +
                ", playerName='" + playerName + '\'' +
                ", position='" + position + '\'' +
                '}';
    }
}
