/*
 * Request body for a matches query, with one DataBean wrapped under data. DataBean carries
 * abilityId, the afterDate and beforeDate bounds, limitDays, queryType and the followed teams as a
 * list of entries that hold only a teamId.
 */
package com.huawei.discover.services.sports.data.api.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Sport Match Request in Match Entity
 *
 */
@Keep
public class SportMatchRequest {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Sport Match DataBean in Match Entity
     */
    @Keep
    public static class DataBean {
        public String abilityId;
        /**
         * afterDate and beforeDate are independent strings, and this class does not check how they
         * relate to each other.
         */
        public String afterDate;
        public String beforeDate;
        /**
         * limitDays and queryType are strings, so numbers and type names are held as text.
         */
        public String limitDays;
        public String queryType;
        /**
         * Inside DataBean, the simple name TeamBean resolves to the nested class with only teamId,
         * not the shared TeamBean with logo, name and hot.
         */
        public List<TeamBean> teams;

        public String getAbilityId() {
            return abilityId;
        }

        public String getAfterDate() {
            return afterDate;
        }

        public String getBeforeDate() {
            return beforeDate;
        }

        public String getLimitDays() {
            return limitDays;
        }

        public String getQueryType() {
            return queryType;
        }

        public List<TeamBean> getTeams() {
            return teams;
        }

        public void setAbilityId(String abilityId) {
            this.abilityId = abilityId;
        }

        public void setAfterDate(String afterDate) {
            this.afterDate = afterDate;
        }

        public void setBeforeDate(String beforeDate) {
            this.beforeDate = beforeDate;
        }

        public void setLimitDays(String limitDays) {
            this.limitDays = limitDays;
        }

        public void setQueryType(String queryType) {
            this.queryType = queryType;
        }

        public void setTeams(List<TeamBean> teams) {
            this.teams = teams;
        }

        /**
         * TeamBean in Sport Match DataBean in TeamBean
         */
        @Keep
        public static class TeamBean {
            public String teamId;

            public String getTeamId() {
                return teamId;
            }

            public void setTeamId(String teamId) {
                this.teamId = teamId;
            }
        }
    }
}
