/*
 * Exercises the sports card, its settings page, its matches page and its match web page against
 * the sports server started by StandIns, and also the store of followed teams. setUp resets the
 * sports server, the follow-team database singleton and the click throttle, then signs in with a
 * fixed AUTH_CODE and waits for user info, so each test starts signed in. showCard inflates the
 * card into a bare ComponentActivity and binds it. openSettings and tapTeams then drive the
 * settings page by laying out its lists by hand and clicking their children. tearDown unregisters
 * the card, clears the user and restores the time zone and AUTH_CODE.
 */
package com.huawei.discover.services;

import static com.huawei.discover.services.ExpressTest.started;
import static com.huawei.discover.services.ExpressTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.RouterContext;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.encrypt.EncryptApiService;
import com.huawei.discover.services.sports.activity.SportEventSettingActivity;
import com.huawei.discover.services.sports.activity.SportMatchWebViewActivity;
import com.huawei.discover.services.sports.activity.SportsMatchesActivity;
import com.huawei.discover.services.sports.data.dao.FollowTeam;
import com.huawei.discover.services.sports.model.SportMatchSection;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import standin.SportsStandIn;
import standin.StandInServer;
import standin.StandIns;
import unnamed.AccountHandler;
import unnamed.FollowTeamDatabase;
import unnamed.FollowTeamRepository2;
import unnamed.Hashing;
import unnamed.SportsCardHolder;
import unnamed.ThrottleGate;

/**
 * The sports card and its pages against the sports stand-in: follow teams, their matches on the
 * card and on the matches page.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsTest {
    /**
     * Shared by every test; its baseUrl is the prefix of the match page addresses.
     */
    private static StandInServer server;

    private AccountApiService account;

    /**
     * The bare activity serves as the context for sign-in, as the card's content and as the source
     * of the package manager.
     */
    private ComponentActivity host;

    /**
     * Kept so that tearDown can unregister its login callback; it stays null when a test never
     * shows a card.
     */
    private SportsCardHolder card;

    private String authCode;
    /**
     * Saved because matchesPageGoesBackAndForthByDay changes the default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void startServers() throws IOException {
        server = StandIns.startAll();
    }

    @Before
    public void setUp() {
        RouterContext.useCurrentApplication();
        SportsStandIn.reset();
        // Drops the cached database instance so that this test does not reuse the previous test's
        // instance.
        FollowTeamDatabase.instance = null;
        ThrottleGate.lastTriggerTime = 0;
        authCode = System.setProperty("AUTH_CODE", "auth-code-alice");
        account = (AccountApiService) ARouter.getInstance().build("/me/api/accountservice").navigation();
        host = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The sign-in completes asynchronously, so the test blocks in waitFor until the account
        // service reports a user.
        account.startLogInProcess(host, false);
        waitFor(() -> account.getUserInfo() != null);
    }

    @After
    public void tearDown() {
        if (card != null) {
            account.removeLogInCallback(card.logInCallback);
        }
        // Clears the user held by the AccountHandler singleton, so the next test signs in afresh.
        AccountHandler.getInstance().userInfo = null;
        TimeZone.setDefault(zone);
        System.setProperty("AUTH_CODE", authCode);
    }

    private SportsCardHolder showCard() {
        // Inflated with no parent, then set as the whole content of the host.
        View view = host.getLayoutInflater().inflate(R.layout.services_list_item_sports, null);
        host.setContentView(view);
        card = new SportsCardHolder(view);
        // bind starts loading the card from the followed teams; the tests wait for visibility
        // changes instead of reading the card at once.
        card.bind();
        return card;
    }

    /**
     * A RecyclerView creates no children until it is measured and laid out. A fixed 1080 × 8000 px
     * box gives enough rows for getChildAt to reach the positions the tests use.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /** On the settings page: the teams at these places of the league at that place. */
    private static void tapTeams(SportEventSettingActivity settings, int league, int... teams) {
        RecyclerView leagues = settings.findViewById(R.id.rcv_sport_group);
        layOut(leagues);
        // Positions are child indexes after layout, counted from the top row.
        leagues.getChildAt(league).performClick();
        RecyclerView teamList = settings.findViewById(R.id.rcv_sport_team);
        // The team list is laid out only after the league click, so its children belong to the
        // league just chosen.
        layOut(teamList);
        for (int team : teams) {
            teamList.getChildAt(team).performClick();
        }
    }

    private SportEventSettingActivity openSettings(SportsCardHolder card) {
        card.itemView.findViewById(R.id.iv_setting).performClick();
        // The settings tap starts an activity asynchronously; started then hands back that
        // activity.
        waitFor(() -> shadowOf(host.getApplication()).peekNextStartedActivity() != null);
        SportEventSettingActivity settings = started(SportEventSettingActivity.class);
        // Five league groups in the adapter mean the leagues have loaded from the server.
        waitFor(() -> settings.groupAdapter.getItemCount() == 5);
        return settings;
    }

    @Test
    public void followedTeamsMatchesShowOnTheCard() {
        SportsCardHolder card = showCard();
        // Signed in but following no teams, the card shows its follow prompt.
        waitFor(() -> card.unfollowTeamsGroup.getVisibility() == View.VISIBLE);

        SportEventSettingActivity settings = openSettings(card);
        // Super League: Beijing Lions and Shanghai Harbour
        tapTeams(settings, 2, 0, 1);
        // Following closes the settings page, and the card then reloads with matches.
        settings.followButton.performClick();
        waitFor(settings::isFinishing);

        waitFor(() -> card.firstMatchView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.unfollowTeamsGroup.getVisibility());
        String teams = card.firstMatchView.homeNameView.getText() + " " + card.firstMatchView.awayNameView.getText();
        // Either followed team may play in the first match, so either name is accepted.
        assertTrue(teams, teams.contains("Beijing Lions") || teams.contains("Shanghai Harbour"));
        // The second match stays hidden until the expand image is tapped.
        assertEquals(View.GONE, card.secondMatchView.getVisibility());
        card.expandImage.performClick();
        assertEquals(View.VISIBLE, card.secondMatchView.getVisibility());

        // a match opens its page
        ThrottleGate.lastTriggerTime = 0;
        // The first child of a match row opens the web page at the server's sports/match/ address.
        card.firstMatchView.getChildAt(0).performClick();
        SportMatchWebViewActivity web = started(SportMatchWebViewActivity.class);
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().startsWith(server.baseUrl() + "sports/match/"));
    }

    @Test
    public void matchesPageGoesBackAndForthByDay() {
        // a phone west of UTC
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        SportsCardHolder card = showCard();
        waitFor(() -> card.unfollowTeamsGroup.getVisibility() == View.VISIBLE);
        SportEventSettingActivity settings = openSettings(card);
        tapTeams(settings, 2, 0, 1);
        settings.followButton.performClick();
        waitFor(() -> card.firstMatchView.getVisibility() == View.VISIBLE);

        ThrottleGate.lastTriggerTime = 0;
        card.itemView.findViewById(R.id.tv_more).performClick();
        // The more link opens the matches page.
        SportsMatchesActivity page = started(SportsMatchesActivity.class);
        // Read only once; the waits below see it grow, so it is the adapter's own list.
        List<SportMatchSection> sections = page.adapter.getData();
        waitFor(() -> !sections.isEmpty());
        // today, in two days, in three days: each a header and its matches
        assertEquals(3, headers(sections));
        assertTrue(sections.get(0).isHeader());

        // pulled down: the days before
        assertTrue(page.refreshLayout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> headers(sections) == 5);
        // yesterday's matches come first before today's
        String yesterday = new SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - Duration.ofDays(1).toMillis()));
        // The first header that is not before yesterday must be yesterday itself, so the earlier
        // days were put at the top.
        assertEquals(yesterday, sections.stream().filter(SportMatchSection::isHeader).map(SportMatchSection::getHeader)
                .filter(header -> header.compareTo(yesterday) >= 0).findFirst().get());
        // Up to three load-more rounds, stopping as soon as a footer marks the end of the data.
        for (int i = 0; i < 3 && page.adapter.getFooterLayoutCount() == 0; i++) {
            int before = sections.size();
            // the person scrolls from the top to the end
            RecyclerView list = page.recyclerView;
            list.scrollToPosition(0);
            // A 600 px tall list scrolled 40 × 100 px = 4000 px reaches the end of the loaded
            // rows.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 600);
            for (int step = 0; step < 40; step++) {
                list.scrollBy(0, 100);
            }
            // the refresh layout's finishing animation runs on the looper's clock
            for (int wait = 0; wait < 40 && page.refreshLayout.getState() != RefreshState.None; wait++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            assertTrue(page.refreshLayout.autoLoadMore());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Each round either adds sections or ends with the footer.
            waitFor(() -> sections.size() > before || page.adapter.getFooterLayoutCount() > 0);
        }
        // One footer shows that no more days are left.
        assertEquals(1, page.adapter.getFooterLayoutCount());
        // The empty string sorts before any header, so the first header passes; every later one
        // must be strictly later.
        String previous = "";
        for (SportMatchSection section : sections) {
            if (section.isHeader()) {
                assertTrue(section.getHeader().compareTo(previous) > 0);
                previous = section.getHeader();
            }
        }
        // Seven days in all once the end is reached.
        assertEquals(7, headers(sections));
    }

    @Test
    public void atMostTwelveTeamsAreFollowed() {
        SportEventSettingActivity settings = openSettings(showCard());
        // Six teams in each of two leagues make twelve, and the view model's index counts them.
        tapTeams(settings, 2, 0, 1, 2, 3, 4, 5);
        tapTeams(settings, 3, 0, 1, 2, 3, 4, 5);
        assertEquals(Integer.valueOf(12), settings.viewModel.getIndex().getValue());
        // With teams chosen, the follow button is selected.
        assertTrue(settings.followButton.isSelected());

        // A thirteenth tap is refused with the limit toast. The team stays unselected and the
        // count stays at 12.
        tapTeams(settings, 4, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.services_sport_setting_follow_limit_toast),
                ShadowToast.getTextOfLatestToast());
        RecyclerView teams = settings.findViewById(R.id.rcv_sport_team);
        assertTrue(!teams.getChildAt(0).isSelected());
        assertEquals(Integer.valueOf(12), settings.viewModel.getIndex().getValue());

        // one less, and the thirteenth fits
        tapTeams(settings, 3, 5);
        tapTeams(settings, 4, 0);
        assertTrue(teams.getChildAt(0).isSelected());
        assertEquals(Integer.valueOf(12), settings.viewModel.getIndex().getValue());
    }

    @Test
    public void followedTeamsAreKeptUnderTheHashOfTheUserId() {
        FollowTeamRepository2 store = new FollowTeamRepository2();
        // The secret is read or created under the key "pp_kk_cc" and salts the stored user id.
        String secret = ((EncryptApiService) ARouter.getInstance().build("/me/api/encryptservice").navigation())
                .getOrCreateValue("pp_kk_cc");
        // The id with a quote must still save.
        assertTrue(store.save(Arrays.asList(team("t101"), team("t102")), "o'brien"));
        assertTrue(store.save(Collections.singletonList(team("t201")), "10002"));
        // saving again replaces that user's teams only
        assertTrue(store.save(Collections.singletonList(team("t103")), "o'brien"));

        List<String> rows = new ArrayList<>();
        // Reads the stored rows directly, ordered by teamId, to see the raw column values.
        try (Cursor cursor = store.dao.getReadableDatabase().rawQuery(
                "SELECT userId, teamId FROM userFollowTeams ORDER BY teamId", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        }
        // Rows hold the hash of the user id plus the secret, never the id itself. t101 and t102
        // are gone because the second save for that id replaced them.
        assertEquals(Arrays.asList(Hashing.hash("o'brien" + secret) + " t103", Hashing.hash("10002" + secret) + " t201"),
                rows);
        assertEquals(64, Hashing.hash("10002" + secret).length());

        List<FollowTeam> teams = new ArrayList<>();
        // Querying by the plain id finds the rows and gives teams that carry the plain id again.
        // The LiveData answers later, hence the wait.
        store.query("o'brien").observeForever(teams::addAll);
        waitFor(() -> !teams.isEmpty());
        assertEquals("t103", teams.get(0).getTeamId());
        assertEquals("o'brien", teams.get(0).getUserId());
    }

    private static FollowTeam team(String teamId) {
        FollowTeam team = new FollowTeam();
        team.setTeamId(teamId);
        // A fixed time stamp, so that saved rows do not depend on the clock.
        team.setTimeStamp(1700000000000L);
        return team;
    }

    @Test
    public void matchPageOpensTheDeepLinkFirst() {
        String page = server.baseUrl() + "sports/match/m009";
        // Carries both a web address and a deep link.
        Intent intent = new Intent(host, SportMatchWebViewActivity.class)
                .putExtra("webUrl", page)
                .putExtra("deepLinkUrl", "sportsapp://match/m009");
        SportMatchWebViewActivity web = Robolectric.buildActivity(SportMatchWebViewActivity.class, intent).setup().get();
        // No app resolves the link yet, so the page loads the web address.
        assertEquals(page, shadowOf(web.webView).getLastLoadedUrl());

        // an app that opens the link takes it, and the page closes
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("sportsapp://match/m009"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Makes the package manager resolve the BROWSABLE view intent for the link to an activity.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.sports";
        app.activityInfo.name = "org.example.sports.MatchActivity";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(view, app);
        // With a resolver present, the page hands the link to that app and finishes.
        web = Robolectric.buildActivity(SportMatchWebViewActivity.class, intent).setup().get();
        assertTrue(web.isFinishing());
        assertEquals("sportsapp://match/m009", shadowOf(web).getNextStartedActivity().getDataString());
    }

    /**
     * One header per day, so this counts the days shown.
     */
    private static int headers(List<SportMatchSection> sections) {
        int count = 0;
        for (SportMatchSection section : sections) {
            if (section.isHeader()) {
                count++;
            }
        }
        return count;
    }
}
