package com.huawei.discover.services.sports.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Sport category, including category name, follow count, team etc.
 */
@Keep
public class SportLeague {

    /**
     * Left without a doc comment; getId and setId read and write it unchanged.
     */
    public String id;

    /**
     * Sport name.
     */
    public String name;

    /**
     * Indicate whether this sport category is selected.
     */
    public boolean selected;

    /**
     * User following team count of this sport.
     */
    public int followCount;

    /**
     * Team collection of this sport.
     */
    public List<SportTeam> teams;

    /**
     * Plain field read; the count is whatever was set last and is never recomputed from teams.
     */
    public int getFollowCount() {
        return followCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the held list itself, so changes made through it are seen by this league; may be
     * null if never set.
     */
    public List<SportTeam> getTeams() {
        return teams;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTeams(List<SportTeam> teams) {
        this.teams = teams;
    }
}
