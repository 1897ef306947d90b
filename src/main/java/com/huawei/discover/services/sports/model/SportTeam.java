/*
 * Describes one team for follow selection: its id, name, logo, the id of its league, whether the
 * user follows it and whether it is marked hot. It is a plain holder with public fields and
 * single-field accessors. Nothing here keeps followed in step with SportLeague.followCount or
 * SportWrapper.followedCount.
 */
package com.huawei.discover.services.sports.model;

import androidx.annotation.Keep;

/**
 * Team of sports.
 */
@Keep
public class SportTeam {

    /**
     * Team id.
     */
    public String teamId;

    /**
     * Team name.
     */
    public String name;

    /**
     * Team logo.
     */
    public String logo;

    /**
     * League id.
     */
    public String leagueId;

    /**
     * Indicate whether this team is followed.
     */
    public boolean followed;

    /**
     * Indicate whether this team is hot team.
     */
    public boolean hot;

    public String getLeagueId() {
        return leagueId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getTeamId() {
        return teamId;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isHot() {
        return hot;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    /**
     * Holds the same kind of value as SportLeague.id, linking the team to its league.
     */
    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
