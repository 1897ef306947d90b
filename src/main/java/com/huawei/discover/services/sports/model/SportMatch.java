/*
 * Holds one match as public fields, with getters and setters that each read or write a single
 * field, plus a nested MatchTeam for each side. SportMatchView reads it to fill a match row. It
 * picks the display state from the notStarted, defer and progressing flags, checked in that order,
 * and builds the title from the league name and round. A click on the row opens webUrl. @Keep
 * stops shrinking tools from removing or renaming the fields, so they can be filled directly by
 * name or through the setters.
 */
package com.huawei.discover.services.sports.model;

import androidx.annotation.Keep;

/**
 * Sports match and its related info.
 */
@Keep
public class SportMatch {

    /**
     * Sports match id.
     */
    public String id;

    /**
     * Home team.
     */
    public MatchTeam homeTeam;

    /**
     * Away team.
     */
    public MatchTeam awayTeam;

    /**
     * Stored and returned only through getProcess and setProcess; SportMatchView does not read it.
     */
    public String process;

    /**
     * Sports match start date and time.
     */
    public String beginTime;

    /**
     * Sports match start date.
     */
    public String startDate;

    /**
     * Indicate whether the sports match is completed.
     */
    public boolean completed;

    /**
     * Indicate whether the sports match is delay.
     */
    public boolean defer;

    /**
     * Indicate whether the sports match is hot match.
     */
    public boolean hot;

    /**
     * Indicate whether the sports match is progressing.
     */
    public boolean progressing;

    /**
     * Indicate whether the sports match has not started.
     */
    public boolean notStarted;

    /**
     * Sports match round.
     */
    public String round;

    /**
     * Sports match webpage url.
     */
    public String webUrl;

    /**
     * Match webpage url's title.
     */
    public String webUrlTitle;

    /**
     * Match deeplink url.
     */
    public String deepLinkUrl;

    /**
     * Match league id.
     */
    public String matchLeagueId;

    /**
     * Match league name.
     */
    public String matchLeagueName;

    public MatchTeam getAwayTeam() {
        return awayTeam;
    }

    /**
     * SportMatchView shows startDate, not this value, for both the date and the time.
     */
    public String getBeginTime() {
        return beginTime;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public MatchTeam getHomeTeam() {
        return homeTeam;
    }

    public String getId() {
        return id;
    }

    public String getMatchLeagueId() {
        return matchLeagueId;
    }

    /**
     * When round is non-empty, SportMatchView puts this name and the round into a string resource;
     * otherwise the name is shown as is.
     */
    public String getMatchLeagueName() {
        return matchLeagueName;
    }

    public String getProcess() {
        return process;
    }

    public String getRound() {
        return round;
    }

    /**
     * SportMatchView passes this string to two formatters built with the pattern
     * yyyyMMddHHmmssSSS. If the date result is empty, the view falls back to the score text.
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * A null or empty value makes a click on the match row do nothing; otherwise the click routes
     * this value together with deepLinkUrl.
     */
    public String getWebUrl() {
        return webUrl;
    }

    public String getWebUrlTitle() {
        return webUrlTitle;
    }

    /**
     * SportMatchView never tests this flag. Any match that is neither not started, deferred nor
     * progressing gets the completed style.
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * A deferred match takes the not-started layout, with red delay text in place of the start
     * time. Defer is checked before progressing, so it wins when both are set.
     */
    public boolean isDefer() {
        return defer;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isNotStarted() {
        return notStarted;
    }

    /**
     * Only consulted when neither notStarted nor defer is set. The score is then shown in red at
     * size 30.
     */
    public boolean isProgressing() {
        return progressing;
    }

    public void setAwayTeam(MatchTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setDefer(boolean defer) {
        this.defer = defer;
    }

    public void setHomeTeam(MatchTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatchLeagueId(String matchLeagueId) {
        this.matchLeagueId = matchLeagueId;
    }

    public void setMatchLeagueName(String matchLeagueName) {
        this.matchLeagueName = matchLeagueName;
    }

    public void setNotStarted(boolean notStarted) {
        this.notStarted = notStarted;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setProgressing(boolean progressing) {
        this.progressing = progressing;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWebUrlTitle(String webUrlTitle) {
        this.webUrlTitle = webUrlTitle;
    }

    /**
     * One side of a match. score is kept as text, not a number, and is inserted into the row's
     * score string unchanged.
     */
    @Keep
    public static class MatchTeam {

        /* Team id. */
        public String teamId;

        /* Team name. */
        public String teamName;

        /* Team logo. */
        public String teamLogo;

        /* Team score. */
        public String score;

        public String getScore() {
            return score;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
