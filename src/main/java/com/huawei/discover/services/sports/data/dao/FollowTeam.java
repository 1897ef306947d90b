package com.huawei.discover.services.sports.data.dao;

/**
 * A team that a user follows, as the table userFollowTeams of sport.db keeps it.
 */
public class FollowTeam {
    /**
     * With only the implicit no-argument constructor, a row is built empty and then filled through
     * the setters.
     */
    public String userId;

    public String teamId;

    public long timeStamp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
