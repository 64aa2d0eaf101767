/*
 * Pairs two teams of players: team1 is a TeamA and team2 is a TeamB, and each has a name, an id
 * and a player list. TeamA and TeamB hold the same kind of data but are separate classes with
 * field names ending in 1 or 2, so code that handles both sides must call different getters for
 * each. No field gets a default, so any team, name, id or player list may be null until a setter
 * runs.
 */
package com.caltatia.venue.customer.bean.response.team;

import java.util.List;

/**
 * 运动相关
 */
public final class SportTeamMemberResponse {

    private TeamA team1;
    private TeamB team2;

    public TeamA getTeam1() {
        return team1;
    }

    public void setTeam1(TeamA team1) {
        this.team1 = team1;
    }

    public TeamB getTeam2() {
        return team2;
    }

    public void setTeam2(TeamB team2) {
        this.team2 = team2;
    }

    /**
     * Second side of the pairing. Its fields differ from TeamA's only in the suffix 2, so a TeamB
     * cannot stand in for a TeamA.
     */
    public static class TeamB {
        private String teamName2;
        private String teamId2;

        /**
         * getTeam2players returns this stored list itself, so changes to it change the team.
         */
        private List<Player> team2players;

        public String getTeamName2() {
            return teamName2;
        }

        public void setTeamName2(String teamName2) {
            this.teamName2 = teamName2;
        }

        public String getTeamId2() {
            return teamId2;
        }

        public void setTeamId2(String teamId2) {
            this.teamId2 = teamId2;
        }

        public List<Player> getTeam2players() {
            return team2players;
        }

        public void setTeam2players(List<Player> team2players) {
            this.team2players = team2players;
        }


    }

    /**
     * First side of the pairing, with fields suffixed 1 and laid out like TeamB.
     */
    public static class TeamA {
        private String teamName1;
        private String teamId1;
        /**
         * Null until setTeam1players runs; the getter hands back the same list reference.
         */
        private List<Player> team1players;

        public String getTeamName1() {
            return teamName1;
        }

        public void setTeamName1(String teamName1) {
            this.teamName1 = teamName1;
        }

        public String getTeamId1() {
            return teamId1;
        }

        public void setTeamId1(String teamId1) {
            this.teamId1 = teamId1;
        }

        public List<Player> getTeam1players() {
            return team1players;
        }

        public void setTeam1players(List<Player> team1players) {
            this.team1players = team1players;
        }

    }

    /**
     * One player, shared by both team types. It holds an id, name, photo and firstPosition, plus
     * two ints, clothNo and inspectStatus, whose values this class does not interpret.
     */
    public static class Player {
        /**
         * Primitive int, so a player whose inspectStatus was never set reads as 0.
         */
        private int inspectStatus;
        private String playerId;
        private String playerName;
        private String firstPosition;
        private String playerPhoto;
        /**
         * Also a primitive, so an unset clothNo reads as 0 rather than null.
         */
        private int clothNo;

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public int getInspectStatus() {
            return inspectStatus;
        }

        public void setInspectStatus(int inspectStatus) {
            this.inspectStatus = inspectStatus;
        }

        public String getPlayerPhoto() {
            return playerPhoto;
        }

        public void setPlayerPhoto(String playerPhoto) {
            this.playerPhoto = playerPhoto;
        }


        public String getPlayerId() {
            return playerId;
        }

        public void setPlayerId(String playerId) {
            this.playerId = playerId;
        }

        public int getClothNo() {
            return clothNo;
        }

        public void setClothNo(int clothNo) {
            this.clothNo = clothNo;
        }

        public String getFirstPosition() {
            return firstPosition;
        }

        public void setFirstPosition(String firstPosition) {
            this.firstPosition = firstPosition;
        }
    }
}
