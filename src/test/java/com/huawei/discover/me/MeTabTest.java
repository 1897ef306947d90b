/*
 * Runs MainActivity under Robolectric against the servers from StandIns.startAll, switching tabs
 * by index (1 is Services, 2 is Me) and reading each tab's fragment from fragmentCache. The first
 * test marks the protocol agreement as accepted, visits the Services tab, signs in from the Me
 * tab, checks that revisiting tabs leaves the number of login callbacks unchanged, and signs out
 * through the sheet. The second drags the first card order row onto the second and checks that
 * pausing the order page both saves and reports the swapped order. waitFor and tap are the shared
 * helpers that run the main looper between steps.
 */
package com.huawei.discover.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.MainActivity;
import com.huawei.discover.api.services.ServiceTypeEnum;
import com.huawei.discover.me.ui.CardOrderSettingActivity;
import com.huawei.discover.me.ui.MeFragment;
import com.huawei.discover.services.ServicesFragment;
import com.huawei.discover.services.ServicesTab;
import com.huawei.discover.services.sports.data.dao.FollowTeam;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.StandIns;
import unnamed.CardOrderManager;
import unnamed.FollowTeamRepository2;
import unnamed.LogInManager;
import unnamed.SportsCardHolder;
import unnamed.ThrottleGate;

/**
 * The Me tab from the main screen: sign in against the account stand-in, then sign out through
 * the sign-out sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Started once for the class; kept only so the handle stays reachable.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandIns.startAll();
    }


    /**
     * Polls up to 600 times with 25 ms sleeps, about 15 seconds, idling the main looper before
     * each sleep so posted UI updates land; the closing assert turns a timeout into a plain
     * assertion failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view) {
        // lastTriggerTime is zeroed before every click, so a click made through tap never sees the
        // time of an earlier one.
        ThrottleGate.lastTriggerTime = 0;
        view.performClick();
        // 300 ms of looper time lets work the click delays by up to that long run before the
        // caller looks at the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The h2000dp qualifier makes the screen 2000 dp tall.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void signInShowsTheNameAndSignOutTheHint() throws InterruptedException {
        // Committed synchronously before MainActivity is built, so the stored flag is in place
        // when the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putBoolean("protocol_agreement", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the Services tab shown first: its Sports card asks to follow teams
        main.tabLayout.selectTab(main.tabLayout.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        SportsCardHolder sports = ServicesTab.card((ServicesFragment) main.fragmentCache.get(1), SportsCardHolder.class);
        waitFor(() -> sports.unfollowTeamsGroup.getVisibility() == View.VISIBLE);
        // A followed team is saved for uid 10001, the uid Alice signs in with, so after sign-in
        // the Sports card has something of hers to show.
        FollowTeam team = new FollowTeam();
        team.setTeamId("t101");
        new FollowTeamRepository2().save(Collections.singletonList(team), "10001");
        main.tabLayout.selectTab(main.tabLayout.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) main.fragmentCache.get(2);
        assertEquals(View.VISIBLE, me.loginHintView.getVisibility());
        // Count of login callbacks before sign-in; after the tabs' views have been made again it
        // must be the same.
        int listeners = LogInManager.getInstance().logInCallbacks.size();

        // The finally block closes what ServicesTab opened even when an assertion fails.
        try {
            tap(me.loginView);
            waitFor(() -> me.accountArea.getVisibility() == View.VISIBLE);
            assertEquals("Alice", me.nameView.getText().toString());
            assertEquals(View.GONE, me.loginHintView.getVisibility());

            // the tabs' views are made again on each visit (the Services tab's Sports card shows
            // the team's match); their login listeners go with them
            main.tabLayout.selectTab(main.tabLayout.getTabAt(1));
            shadowOf(Looper.getMainLooper()).idle();
            SportsCardHolder signedIn = ServicesTab.card((ServicesFragment) main.fragmentCache.get(1), SportsCardHolder.class);
            waitFor(() -> signedIn.firstMatchView.getVisibility() == View.VISIBLE);
            main.tabLayout.selectTab(main.tabLayout.getTabAt(2));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(listeners, LogInManager.getInstance().logInCallbacks.size());

            // Tapping the login area while signed in opens the sign-out sheet, read as the latest
            // dialog.
            tap(me.loginView);
            Dialog sheet = ShadowDialog.getLatestDialog();
            tap(sheet.findViewById(R.id.ll_layout_log_out_dialog));
            waitFor(() -> me.loginHintView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, me.accountArea.getVisibility());
        } finally {
            ServicesTab.close();
        }
    }

    @Test
    public void cardOrderDragIsSavedAndSentOnPause() {
        CardOrderManager.instance = null; // a singleton of the process: start from this test's store
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putBoolean("protocol_agreement", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.selectTab(main.tabLayout.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) main.fragmentCache.get(2);
        // The click only records an intent under Robolectric, so the order page is built from that
        // intent below.
        tap(me.cardOrderView);
        Intent toOrder = shadowOf(main).getNextStartedActivity();

        ActivityController<CardOrderSettingActivity> controller =
                Robolectric.buildActivity(CardOrderSettingActivity.class, toOrder).setup();
        CardOrderSettingActivity page = controller.get();
        List<ServiceTypeEnum> before = new ArrayList<>(page.cardOrder);
        List<List<ServiceTypeEnum>> sent = new ArrayList<>();
        // sent collects every order passed to the listener; only the first is checked.
        page.cardApiService.registerSettingsChangeListener(sent::add);
        // The drag is simulated by calling onMove on the helper's callback with the holders at
        // positions 0 and 1, which exist only because setup has already laid out the list.
        RecyclerView list = page.recyclerView;
        ((ItemTouchHelper.Callback) page.dragCallback).onMove(list, list.findViewHolderForAdapterPosition(0),
                list.findViewHolderForAdapterPosition(1));
        // Pausing the page is the step that saves and sends the order; nothing is checked before
        // it.
        controller.pause();

        // The expected order is the starting one with its first two entries swapped, e.g. [A, B,
        // C] becomes [B, A, C].
        List<ServiceTypeEnum> expected = new ArrayList<>(before);
        Collections.swap(expected, 0, 1);
        assertEquals(expected, page.cardApiService.getSavedCardOrder());
        assertEquals(expected, sent.get(0));
    }
}
