/*
 * Shared team fields, extended by MatchTeamBean with a score and by GroupTeamBean with a
 * subscribed status.
 */
package com.huawei.discover.services.sports.data.api.bean;

import androidx.annotation.Keep;

/**
 * TeamBean in LeagueBean in Common Entity
 *
 */
@Keep
public class TeamBean {
    /**
     * hot is an int here and reads 0 when unset; MatchesBean declares its own String hot.
     */
    public int hot;
    public LogoBean logo;
    public String teamId;
    public String teamName;

    public int getHot() {
        return hot;
    }

    public LogoBean getLogo() {
        return logo;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setLogo(LogoBean logo) {
        this.logo = logo;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
