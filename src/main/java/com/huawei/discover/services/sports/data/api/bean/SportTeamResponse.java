/*
 * Reads league groups of teams from the "leagues" key into groups. Each GroupBean extends
 * LeagueBean with its teams, and each GroupTeamBean extends TeamBean with a subscribedStatus
 * string.
 */
package com.huawei.discover.services.sports.data.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Sport Team Response in Team Entity
 *
 */
@Keep
public class SportTeamResponse {
    @SerializedName("leagues")
    public List<GroupBean> groups;

    public List<GroupBean> getGroups() {
        return groups;
    }

    /**
     * The setter is named setLeagues but writes groups. Gson fills fields directly by reflection,
     * so the setter name plays no part in reading JSON.
     */
    public void setLeagues(List<GroupBean> groups) {
        this.groups = groups;
    }

    /**
     * GroupBean in Group Bean in Team Entity
     */
    @Keep
    public static class GroupBean extends LeagueBean {
        public List<GroupTeamBean> teams;

        public List<GroupTeamBean> getTeams() {
            return teams;
        }

        public void setTeams(List<GroupTeamBean> teams) {
            this.teams = teams;
        }

        /**
         * GroupTeamBean in Sport Match Mapping Team in GroupBean in Team Entity
         */
        @Keep
        public static class GroupTeamBean extends TeamBean {
            /**
             * subscribedStatus is held as text, not as a boolean.
             */
            public String subscribedStatus;

            public String getSubscribedStatus() {
                return subscribedStatus;
            }

            public void setSubscribedStatus(String subscribedStatus) {
                this.subscribedStatus = subscribedStatus;
            }
        }
    }
}
