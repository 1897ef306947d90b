/*
 * Drives the Services tab through ServicesTab.open, which saves a card order, rebuilds the main
 * screen and selects the tab, then reads the list's view holders to check card order and redraw,
 * pull-to-refresh, the collapsing header and the signed-out parcels and sports cards. setUp
 * registers recorder with the account service so that sign-in outcomes land in accountEvents, and
 * sets AUTH_CODE so that each sign-in the tab starts ends in a cancel. tearDown undoes both and
 * calls ServicesTab.close, because the account service and the cached card holders outlive a
 * single test.
 */
package com.huawei.discover.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.api.services.ServiceCardApiManagerService;
import com.huawei.discover.api.services.ServiceTypeEnum;
import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandIns;
import unnamed.CalendarViewHolder;
import unnamed.ExpressCardHolder;
import unnamed.ExpressService;
import unnamed.NearbyServiceCardViewHolder;
import unnamed.SportsCardHolder;
import unnamed.ThrottleGate;
import unnamed.TyphoonCardViewHolder;
import unnamed.WeatherServiceCardViewHolder;

/**
 * The Services tab from the main screen: its header, the cards in the saved order, and the
 * parcels and sports cards of a person who has not signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ServicesTabTest {
    /**
     * A blocking queue, so that nextAccountEvent can poll with a timeout while it pumps the main
     * looper between polls.
     */
    private final BlockingQueue<String> accountEvents = new LinkedBlockingQueue<>();

    /**
     * Records only two outcomes, sign-in as "in" and cancel as "canceled". Expiry, log-out and
     * errors leave the queue untouched, so a test waiting for an event never sees them.
     */
    private final LogInCallback recorder = new LogInCallback() {
        @Override
        public void onUserLogIn(UserInfo userInfo) {
            accountEvents.add("in");
        }

        @Override
        public void onUserLogExpired(UserInfo userInfo) {
        }

        @Override
        public void onUserLogOut() {
        }

        @Override
        public void onUserCanceled() {
            accountEvents.add("canceled");
        }

        @Override
        public void onUserLogError(int errorCode) {
        }
    };

    /**
     * Fetched again in every setUp through the router path that ServicesTab.close also uses.
     */
    private AccountApiService account;

    /**
     * The previous AUTH_CODE, as returned by System.setProperty; tearDown puts it back.
     */
    private String authCode;

    @BeforeClass
    public static void startServers() throws IOException {
        // Started once for the whole class, before any test opens the tab.
        StandIns.startAll();
    }

    @Before
    public void setUp() {
        account = (AccountApiService) ARouter.getInstance().build("/me/api/accountservice").navigation();
        // Registered before any tab opens, so the first sign-in outcome of a test is caught.
        account.registerLogInCallback(recorder);
        // the person cancels the sign-in page
        authCode = System.setProperty("AUTH_CODE", "login_cancel_by_user");
    }

    @After
    public void tearDown() {
        System.setProperty("AUTH_CODE", authCode);
        account.removeLogInCallback(recorder);
        // Must follow each opened tab; otherwise the cached card holders' login callbacks would
        // still receive sign-ins from later tests.
        ServicesTab.close();
    }

    /**
     * Collects the view holder class of each child the RecyclerView has laid out, in child order.
     * Cards that are not laid out are missing, which is why the class runs on a tall screen.
     */
    private static List<Class<?>> cards(ServicesFragment tab) {
        RecyclerView list = tab.serviceList;
        List<Class<?>> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(list.getChildViewHolder(list.getChildAt(i)).getClass());
        }
        return cards;
    }

    /**
     * Tries up to 600 rounds. Each round idles the main looper so that posted work runs, then
     * polls for 25 ms, which gives about 15 s of polling. It returns the first event recorded and
     * fails if none arrives.
     */
    private String nextAccountEvent() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String event = accountEvents.poll(25, TimeUnit.MILLISECONDS);
            if (event != null) {
                return event;
            }
        }
        throw new AssertionError("no account event");
    }

    @Test
    public void cardsFollowTheSavedOrderAndRedrawWhenItChanges() {
        // "5,0" is saved as CARD_ORDER, and the assertion pins the five card types and their order
        // that the tab shows for it.
        ServicesFragment tab = ServicesTab.open("5,0");
        assertEquals(Arrays.asList(ExpressCardHolder.class, WeatherServiceCardViewHolder.class,
                SportsCardHolder.class, CalendarViewHolder.class, TyphoonCardViewHolder.class), cards(tab));

        // Me's card order page sends a new order through the card provider
        ((ServiceCardApiManagerService) ARouter.getInstance().build("/services/api/cardmanage").navigation())
                .notifySettingChanged(Arrays.asList(ServiceTypeEnum.NearbyService, ServiceTypeEnum.TyphoonService));
        // The new order reaches the list through the main looper, so it is idled first. Afterwards
        // only the two cards sent remain, in the order sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(NearbyServiceCardViewHolder.class, TyphoonCardViewHolder.class), cards(tab));
    }

    @Test
    public void pullToRefreshHidesEveryCard() {
        // Null removes CARD_ORDER, so the tab shows its default cards.
        ServicesFragment tab = ServicesTab.open(null);
        // Gives the parcels service data, so that clearing it on hide can be seen.
        ExpressService.InstanceHolder.INSTANCE.expressData = new ExpressData();
        tab.refreshLayout.autoRefresh();
        // Two seconds of looper time let the refresh run and hide the cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the parcels card drops its cached parcels when hidden
        assertNull(ExpressService.InstanceHolder.INSTANCE.expressData);
    }

    @Test
    public void headerCollapsesToOneLineItsAvatarSignsInAndSearchOpensTheWebSearch() throws InterruptedException {
        ServicesFragment tab = ServicesTab.open(null);
        // Collapsed without animation (the second false), so a single idle settles the layout.
        View appBar = tab.getView().findViewById(R.id.layout_appbar);
        ((com.google.android.material.appbar.AppBarLayout) appBar).setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Once collapsed, right_header shows and right_header0 turns invisible. The logo is 181 dp
        // wide, converted to pixels by the screen density and allowed one pixel of error.
        assertEquals(View.VISIBLE, appBar.findViewById(R.id.right_header).getVisibility());
        assertEquals(View.INVISIBLE, appBar.findViewById(R.id.right_header0).getVisibility());
        assertEquals(appBar.getResources().getDisplayMetrics().density * 181,
                tab.appBar.logoView.getLayoutParams().width, 1);

        // Starts a sign-in, which AUTH_CODE makes end in a cancel.
        tab.appBar.avatarView.performClick();
        assertEquals("canceled", nextAccountEvent());

        appBar.findViewById(R.id.top_menu_search0).performClick();
        // The search icon starts an activity through the application, whose shadow hands back that
        // intent.
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
    }

    @Test
    public void signedOutParcelsCardAsksToSignIn() throws InterruptedException {
        // Fails unless a parcels card is among the laid-out children.
        ExpressCardHolder express = ServicesTab.card(ServicesTab.open(null), ExpressCardHolder.class);
        // Signed out, the second layout replaces the first and shows the sign-in title and the
        // bind prompt.
        assertEquals(View.VISIBLE, express.typeTwoLayout.getVisibility());
        assertEquals(View.GONE, express.typeOneLayout.getVisibility());
        Context context = express.itemView.getContext();
        assertEquals(context.getString(R.string.services_login_hw),
                ((TextView) express.itemView.findViewById(R.id.tv_action_title)).getText().toString());
        assertEquals(context.getString(R.string.services_bind_and_try),
                ((TextView) express.itemView.findViewById(R.id.tv_jump)).getText().toString());

        // Tapping the whole card also starts a sign-in.
        express.itemView.performClick();
        assertEquals("canceled", nextAccountEvent());
    }

    @Test
    public void signedOutSportsCardAsksToFollowTeamsAndItsSettingsToSignIn() throws InterruptedException {
        // Signed out, the card shows the follow-teams prompt instead of the skeleton or any match.
        SportsCardHolder sports = ServicesTab.card(ServicesTab.open(null), SportsCardHolder.class);
        assertEquals(View.VISIBLE, sports.unfollowTeamsGroup.getVisibility());
        assertEquals(View.GONE, sports.skeletonGroup.getVisibility());
        assertEquals(View.GONE, sports.firstMatchView.getVisibility());

        // Reset so that the throttle on the settings icon does not drop this click.
        ThrottleGate.lastTriggerTime = 0;
        sports.itemView.findViewById(R.id.iv_setting).performClick();
        assertEquals("canceled", nextAccountEvent());
        // Only one event arrives, so the tap started exactly one sign-in.
        assertTrue(accountEvents.isEmpty());
    }
}
