/*
 * Holds a matches query result: the data sources that supplied it and the list of matches.
 * MatchesBean extends LeagueBean with home and away teams, times, status, round, season and a list
 * of information entries. Each team is a MatchTeamBean, which is the shared TeamBean plus an int
 * score. Each InformationBean has a type, a title and a LinkBean holding a web URL and a
 * DeepLinkBean with its own URL.
 */
package com.huawei.discover.services.sports.data.api.bean;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Sport Match Response in Match Entity
 *
 */
@Keep
public class SportMatchResponse {
    public List<DataSourceBean> dataSource;
    /**
     * Each match also carries the fields it inherits from LeagueBean.
     */
    public List<MatchesBean> matches;

    public List<DataSourceBean> getDataSource() {
        return dataSource;
    }

    public List<MatchesBean> getMatches() {
        return matches;
    }

    public void setDataSource(List<DataSourceBean> dataSource) {
        this.dataSource = dataSource;
    }

    public void setMatches(List<MatchesBean> matches) {
        this.matches = matches;
    }

    /**
     * DataSourceBean in Sport Match Response
     */
    @Keep
    public static class DataSourceBean {
        /**
         * abilityId has the same name and type as SportMatchRequest.DataBean.abilityId.
         */
        public String abilityId;
        public String logoUrl;
        public String name;

        public String getAbilityId() {
            return abilityId;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public void setAbilityId(String abilityId) {
            this.abilityId = abilityId;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * MatchesBean in Sport Match Response
     */
    @Keep
    public static class MatchesBean extends LeagueBean {
        /**
         * Both teams carry the shared TeamBean fields plus score, so one team holds id, name,
         * logo, hot and score.
         */
        public MatchTeamBean awayTeam;
        /**
         * beginTime, gameTime and pubTime are plain strings, and this class does no date parsing
         * on them.
         */
        public String beginTime;
        public String gameTime;
        public MatchTeamBean homeTeam;
        /**
         * hot here is a String, while TeamBean.hot is an int; they are separate fields on separate
         * classes.
         */
        public String hot;
        public List<InformationBean> informations;
        /**
         * matchId is a String identifier, like teamId in TeamBean.
         */
        public String matchId;
        public String matchType;
        public String process;
        public String pubTime;
        public String round;
        public String season;
        /**
         * status, process, round and season are strings, so checks on them compare text.
         */
        public String status;

        public MatchTeamBean getAwayTeam() {
            return awayTeam;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public String getGameTime() {
            return gameTime;
        }

        public MatchTeamBean getHomeTeam() {
            return homeTeam;
        }

        public String getHot() {
            return hot;
        }

        public List<InformationBean> getInformations() {
            return informations;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchType() {
            return matchType;
        }

        public String getProcess() {
            return process;
        }

        public String getPubTime() {
            return pubTime;
        }

        public String getRound() {
            return round;
        }

        public String getSeason() {
            return season;
        }

        public String getStatus() {
            return status;
        }

        public void setAwayTeam(MatchTeamBean awayTeam) {
            this.awayTeam = awayTeam;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public void setGameTime(String gameTime) {
            this.gameTime = gameTime;
        }

        public void setHomeTeam(MatchTeamBean homeTeam) {
            this.homeTeam = homeTeam;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public void setInformations(List<InformationBean> informations) {
            this.informations = informations;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setRound(String round) {
            this.round = round;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * MatchTeamBean in Sport Match Response in MatchesBean in TeamBean
         */
        @Keep
        public static class MatchTeamBean extends TeamBean {
            /**
             * score is a primitive int, so a team without a score reads as 0, not null.
             */
            public int score;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * One linked piece of information for a match, made of a type string, a title and a link.
         */
        @Keep
        public static class InformationBean {
            public String infoType;
            public LinkBean link;

            public String getInfoType() {
                return infoType;
            }

            public LinkBean getLink() {
                return link;
            }

            public String getTitle() {
                return title;
            }

            public void setInfoType(String infoType) {
                this.infoType = infoType;
            }

            public void setLink(LinkBean link) {
                this.link = link;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * title is declared after the accessors but is an ordinary field like infoType and
             * link.
             */
            public String title;

            /**
             * LinkBean in Sport Match Response in MatchesBean in information
             */
            @Keep
            public static class LinkBean {
                /**
                 * Holds both a deep link and a web URL; this class does not choose between them.
                 */
                public DeepLinkBean deepLink;
                public String webUrl;

                public DeepLinkBean getDeepLink() {
                    return deepLink;
                }

                public String getWebUrl() {
                    return webUrl;
                }

                public void setDeepLink(DeepLinkBean deepLink) {
                    this.deepLink = deepLink;
                }

                public void setWebUrl(String webUrl) {
                    this.webUrl = webUrl;
                }
            }

            /**
             * DeepLinkBean in Sport Match Response in MatchesBean in information
             */
            @Keep
            public static class DeepLinkBean {
                /**
                 * The deep link target is a single URL string.
                 */
                public String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
