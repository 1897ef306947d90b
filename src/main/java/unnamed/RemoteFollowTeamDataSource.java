/*
 * Builds a Retrofit service against the sports server and turns each reply into the app's sports
 * models. It loads the followed teams, loads every league for the settings page, sends the
 * followed set, and queries matches either as a flat list or as day sections. Every public method
 * passes the service's LiveData through Transformations.map, so the conversion runs each time that
 * LiveData emits. A missing reply, or one whose code is not SUCCESS, maps to null. The match
 * queries share request() to build the body and responseOf() and toMatches() to read it. The three
 * team methods read the user's uid from accountApi when they are called.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.gson.Gson;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.sports.data.api.bean.SportMatchRequest;
import com.huawei.discover.services.sports.data.api.bean.SportMatchResponse;
import com.huawei.discover.services.sports.data.api.bean.SportTeamResponse;
import com.huawei.discover.services.sports.data.api.bean.State;
import com.huawei.discover.services.sports.data.dao.FollowTeam;
import com.huawei.discover.services.sports.model.SportLeague;
import com.huawei.discover.services.sports.model.SportMatch;
import com.huawei.discover.services.sports.model.SportMatchSection;
import com.huawei.discover.services.sports.model.SportMatchSectionWrapper;
import com.huawei.discover.services.sports.model.SportTeam;
import com.huawei.discover.services.sports.model.SportWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The followed teams and their matches as the sports server (setting SPORTS_URL) gives them.
 * Each reply arrives as LiveData; a failed request gives null.
 */
public class RemoteFollowTeamDataSource {
    /**
     * Reply code of a successful request; any other code, or a null reply, makes the mapped value
     * null.
     */
    private static final String SUCCESS = "0000000000";

    /**
     * Days a match query covers from its date, sent to the server as text rather than a number.
     */
    private static final String LIMIT_DAYS = "7";

    /**
     * Built once per instance in the constructor; every query in this class goes through it.
     */
    public final SportsMatchService service;

    /**
     * Looked up by path from the service registry when the instance is created; the team methods
     * ask it for the current user's uid on each call.
     */
    public final AccountApiService accountApi =
            (AccountApiService) StringUtils2.getService("/me/api/accountservice");

    public RemoteFollowTeamDataSource() {
        // The LiveData call adapter lets SportsMatchService methods return LiveData, which the
        // methods below map; Retrofit rejects a base URL that does not end in '/'.
        service = new Retrofit.Builder()
                .baseUrl(NetworkUtils.getProperty("SPORTS_URL"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .build()
                .create(SportsMatchService.class);
    }

    /**
     * The signed-in user's followed teams, all in one league.
     */
    public LiveData<SportWrapper> loadFollowedLeague() {
        // The uid is read when this method is called, not when the reply arrives.
        return Transformations.map(service.queryFollowTeams(accountApi.getUserInfo().getUid()), state -> {
            // A failed reply gives null, whereas a successful reply with no groups gives a wrapper
            // with one empty league and a followed count of 0.
            if (state == null || !SUCCESS.equals(state.getCode()) || state.getResponse() == null) {
                return null;
            }
            // Teams from every group go into one flat list in server order; each keeps its group's
            // league id and is marked followed without any status field being checked.
            List<SportTeam> teams = new ArrayList<>();
            List<SportTeamResponse.GroupBean> groups = state.getResponse().getGroups();
            if (groups != null) {
                for (SportTeamResponse.GroupBean group : groups) {
                    for (SportTeamResponse.GroupBean.GroupTeamBean bean : group.getTeams()) {
                        SportTeam team = new SportTeam();
                        team.setTeamId(bean.getTeamId());
                        team.setName(bean.getTeamName());
                        team.setLeagueId(group.getLeagueId());
                        team.setFollowed(true);
                        teams.add(team);
                    }
                }
            }
            // No id or name is set on this single league; it only carries the teams.
            SportLeague league = new SportLeague();
            league.setTeams(teams);
            List<SportLeague> leagues = new ArrayList<>();
            leagues.add(league);
            SportWrapper wrapper = new SportWrapper();
            wrapper.setSportLeagues(leagues);
            // The count is the number of team entries, so a team listed under two groups counts
            // twice here.
            wrapper.setFollowedCount(teams.size());
            return wrapper;
        });
    }

    /**
     * The followed teams' matches from today for the next days, in the server's order.
     */
    public LiveData<List<SportMatch>> queryFollowMatches(List<FollowTeam> followTeams) {
        // Always the AFTER query with today as the after-date.
        SportMatchRequest request = request(TimingType.AFTER, followTeams, today());
        return Transformations.map(service.querySportMatches(request), state -> {
            SportMatchResponse response = responseOf(state);
            // An empty or missing match list gives an empty list, not null; only a failed reply
            // gives null.
            return response == null ? null : toMatches(response.getMatches());
        });
    }

    /**
     * The followed teams' matches after (or before) date, by day: a header section for each
     * day, then its matches.
     */
    public LiveData<SportMatchSectionWrapper> loadMatchSections(TimingType timingType,
            List<FollowTeam> followTeams, String date) {
        // An empty or null date falls back to today; request() sends it as beforeDate for BEFORE
        // and as afterDate otherwise.
        SportMatchRequest request = request(timingType, followTeams, TextUtils.isEmpty(date) ? today() : date);
        return Transformations.map(service.querySportMatches(request), state -> {
            SportMatchResponse response = responseOf(state);
            if (response == null) {
                return null;
            }
            List<SportMatch> matches = toMatches(response.getMatches());
            List<SportMatchSection> sections = new ArrayList<>();
            // Key of the current day section; it starts as null so the first match always opens a
            // section.
            String day = null;
            for (int i = 0; i < matches.size(); i++) {
                SportMatch match = matches.get(i);
                // The day key is the first eight characters of the start date, compared only with
                // the previous match's key, so matches sharing a key must be adjacent or that key
                // gets a second header.
                String matchDay = match.getStartDate().substring(0, 8);
                // Example: matches A and B share a key and C has another; the sections are
                // header(A's key), A (first, not last), B (not first, last), header(C's key), C
                // (first and last).
                boolean isFirst = !matchDay.equals(day);
                if (isFirst) {
                    day = matchDay;
                    sections.add(new SportMatchSection(true, day));
                }
                // The list's final match always closes its day; otherwise the next match's start
                // date is tested with startsWith against this key, which matches the substring
                // comparison above.
                boolean isLast = i + 1 == matches.size()
                        || !matches.get(i + 1).getStartDate().startsWith(matchDay);
                sections.add(new SportMatchSection(false, match, isFirst, isLast));
            }
            SportMatchSectionWrapper wrapper = new SportMatchSectionWrapper();
            wrapper.setSportMatchSections(sections);
            // The wrapper carries the timing type that was asked for, not one read from the reply.
            wrapper.setMatchQueryType(timingType);
            // Only the first listed data source is used; with none listed, the wrapper's data
            // source stays unset.
            if (response.getDataSource() != null && !response.getDataSource().isEmpty()) {
                SportMatchResponse.DataSourceBean bean = response.getDataSource().get(0);
                SportMatchSectionWrapper.DataSource dataSource = new SportMatchSectionWrapper.DataSource();
                dataSource.setDataSourceFromName(bean.getName());
                dataSource.setDataSourceFromLogo(bean.getLogoUrl());
                wrapper.setDataSource(dataSource);
            }
            return wrapper;
        });
    }

    /**
     * Every league with its teams for the sport settings page, after two lists without id: the
     * followed teams and the hot teams. A team is one object in every list that holds it.
     */
    public LiveData<SportWrapper> queryLeagues() {
        return Transformations.map(service.queryLeagues(accountApi.getUserInfo().getUid()), state -> {
            if (state == null || !SUCCESS.equals(state.getCode()) || state.getResponse() == null) {
                return null;
            }
            // The followed and hot lists sit at index 0 and 1 of leagues and are never given an id
            // or name; the server's leagues follow in reply order.
            SportLeague followed = new SportLeague();
            followed.setTeams(new ArrayList<>());
            SportLeague hot = new SportLeague();
            hot.setTeams(new ArrayList<>());
            List<SportLeague> leagues = new ArrayList<>();
            leagues.add(followed);
            leagues.add(hot);
            // Maps a team id to the one SportTeam object made for it, so a team shared between
            // leagues is a single object.
            Map<String, SportTeam> teamsById = new LinkedHashMap<>();
            List<SportTeamResponse.GroupBean> groups = state.getResponse().getGroups();
            // A null group list is read as empty, which leaves just the followed and hot lists.
            for (SportTeamResponse.GroupBean group : groups == null ? new ArrayList<SportTeamResponse.GroupBean>() : groups) {
                SportLeague league = new SportLeague();
                league.setId(group.getLeagueId());
                league.setName(group.getLeagueName());
                league.setTeams(new ArrayList<>());
                for (SportTeamResponse.GroupBean.GroupTeamBean bean : group.getTeams()) {
                    // A team seen in an earlier league is reused, so its flags, logo and league id
                    // come from its first appearance, and it joins the followed and hot lists only
                    // once.
                    SportTeam team = teamsById.get(bean.getTeamId());
                    if (team == null) {
                        team = new SportTeam();
                        team.setTeamId(bean.getTeamId());
                        team.setName(bean.getTeamName());
                        team.setLeagueId(group.getLeagueId());
                        // Followed only when the subscribed status is the text 1, and hot only
                        // when the hot value is the number 1.
                        team.setFollowed("1".equals(bean.getSubscribedStatus()));
                        team.setHot(bean.getHot() == 1);
                        // The logo is set only when a small logo exists; otherwise it stays unset.
                        if (bean.getLogo() != null && bean.getLogo().getSmall() != null) {
                            team.setLogo(bean.getLogo().getSmall().getUrl());
                        }
                        teamsById.put(team.getTeamId(), team);
                        if (team.isFollowed()) {
                            followed.getTeams().add(team);
                        }
                        if (team.isHot()) {
                            hot.getTeams().add(team);
                        }
                    }
                    league.getTeams().add(team);
                    // Each league counts its own followed teams, so a followed team listed in two
                    // leagues adds one to both.
                    if (team.isFollowed()) {
                        league.setFollowCount(league.getFollowCount() + 1);
                    }
                }
                leagues.add(league);
            }
            // The count is one per distinct followed team; the hot list's follow count is not set.
            // The wrapper's count below is the same distinct count, unlike loadFollowedLeague,
            // which counts entries.
            followed.setFollowCount(followed.getTeams().size());
            SportWrapper wrapper = new SportWrapper();
            wrapper.setSportLeagues(leagues);
            wrapper.setFollowedCount(followed.getTeams().size());
            return wrapper;
        });
    }

    /**
     * Tells the server the teams that the user follows now; the reply, or null when it failed.
     */
    public LiveData<State> queryFollowState(List<SportTeam> followedTeams) {
        // Only the team ids are sent; an empty list sends an empty id list.
        List<String> teamIds = new ArrayList<>();
        for (SportTeam team : followedTeams) {
            teamIds.add(team.getTeamId());
        }
        // A SUCCESS reply is passed on unchanged; a null reply or any other code becomes null.
        return Transformations.map(service.followTeams(accountApi.getUserInfo().getUid(), teamIds),
                state -> state == null || !SUCCESS.equals(state.getCode()) ? null : state);
    }

    /**
     * Today as the server takes dates (yyyy-MM-dd, as the matches page sends them).
     */
    private static String today() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, and the date uses
        // the default time zone. A new formatter is made on each call because SimpleDateFormat is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * Builds a match query body: ability SPORTS, the timing type's enum name as the query type,
     * LIMIT_DAYS, one date field, and one team entry per followed team holding only its id.
     */
    private static SportMatchRequest request(TimingType timingType, List<FollowTeam> followTeams, String date) {
        SportMatchRequest.DataBean data = new SportMatchRequest.DataBean();
        data.setAbilityId("SPORTS");
        data.setQueryType(timingType.name());
        data.setLimitDays(LIMIT_DAYS);
        // BEFORE fills beforeDate and every other timing type fills afterDate, so exactly one date
        // field is sent.
        if (timingType == TimingType.BEFORE) {
            data.setBeforeDate(date);
        } else {
            data.setAfterDate(date);
        }
        List<SportMatchRequest.DataBean.TeamBean> teams = new ArrayList<>();
        for (FollowTeam followTeam : followTeams) {
            SportMatchRequest.DataBean.TeamBean team = new SportMatchRequest.DataBean.TeamBean();
            team.setTeamId(followTeam.getTeamId());
            teams.add(team);
        }
        data.setTeams(teams);
        SportMatchRequest request = new SportMatchRequest();
        request.setData(data);
        return request;
    }

    /**
     * A successful reply with no response body also yields null here through getResponse, and both
     * callers treat that the same as a failure.
     */
    private static SportMatchResponse responseOf(State<SportMatchResponse> state) {
        if (state == null || !SUCCESS.equals(state.getCode())) {
            return null;
        }
        return state.getResponse();
    }

    /**
     * Status: NOT_STARTED, PROGRESSING, COMPLETED or DEFER; the first information's link is the
     * match's page.
     */
    private static List<SportMatch> toMatches(List<SportMatchResponse.MatchesBean> beans) {
        // Returns a fresh list; a null input gives an empty list rather than null.
        List<SportMatch> matches = new ArrayList<>();
        if (beans == null) {
            return matches;
        }
        for (SportMatchResponse.MatchesBean bean : beans) {
            SportMatch match = new SportMatch();
            match.setId(bean.getMatchId());
            match.setMatchLeagueId(bean.getLeagueId());
            match.setMatchLeagueName(bean.getLeagueName());
            match.setRound(bean.getRound());
            match.setProcess(bean.getProcess());
            match.setBeginTime(bean.getBeginTime());
            // The begin time is stored as both beginTime and startDate; loadMatchSections takes
            // its day key from startDate.
            match.setStartDate(bean.getBeginTime());
            // Hot only when the hot value is the text 1.
            match.setHot("1".equals(bean.getHot()));
            // Exactly one flag is true for the four known statuses; any other status leaves all
            // four false.
            match.setNotStarted("NOT_STARTED".equals(bean.getStatus()));
            match.setProgressing("PROGRESSING".equals(bean.getStatus()));
            match.setCompleted("COMPLETED".equals(bean.getStatus()));
            match.setDefer("DEFER".equals(bean.getStatus()));
            match.setHomeTeam(toMatchTeam(bean.getHomeTeam()));
            match.setAwayTeam(toMatchTeam(bean.getAwayTeam()));
            // Only the first information item is used: its title, its web URL, and its deep link
            // URL when the link has one.
            if (bean.getInformations() != null && !bean.getInformations().isEmpty()) {
                SportMatchResponse.MatchesBean.InformationBean information = bean.getInformations().get(0);
                match.setWebUrlTitle(information.getTitle());
                if (information.getLink() != null) {
                    match.setWebUrl(information.getLink().getWebUrl());
                    if (information.getLink().getDeepLink() != null) {
                        match.setDeepLinkUrl(information.getLink().getDeepLink().getUrl());
                    }
                }
            }
            matches.add(match);
        }
        return matches;
    }

    /**
     * The score is passed through String.valueOf; the logo is the small logo's URL and stays unset
     * without one.
     */
    private static SportMatch.MatchTeam toMatchTeam(SportMatchResponse.MatchesBean.MatchTeamBean bean) {
        SportMatch.MatchTeam team = new SportMatch.MatchTeam();
        team.setTeamId(bean.getTeamId());
        team.setTeamName(bean.getTeamName());
        team.setScore(String.valueOf(bean.getScore()));
        if (bean.getLogo() != null && bean.getLogo().getSmall() != null) {
            team.setTeamLogo(bean.getLogo().getSmall().getUrl());
        }
        return team;
    }
}
