package com.huawei.discover.services.sports.data.api.bean;

import androidx.annotation.Keep;

/**
 * The league that a match or a group of teams belongs to, in Common Entity
 */
@Keep
public class LeagueBean {
    public String leagueId;
    public String leagueName;

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }
}
