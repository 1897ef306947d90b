package com.huawei.discover.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.RouterContext;
import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.LogInCallback;
import com.huawei.discover.api.me.account.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.StandIns;
import unnamed.BaseViewHolder2;
import unnamed.CardOrderManager;
import unnamed.CalendarViewHolder;
import unnamed.ExpressCardHolder;
import unnamed.ServiceListAdapter;
import unnamed.ServiceViewFactory;
import unnamed.SportsCardHolder;
import unnamed.ThrottleGate;
import unnamed.TyphoonCardViewHolder;
import unnamed.WeatherServiceCardViewHolder;

/**
 * The Services tab's list of cards: the saved order, and the parcels and sports cards of a person
 * who has not signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTabTest {
    private final BlockingQueue<String> accountEvents = new LinkedBlockingQueue<>();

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

    private AccountApiService account;

    private String authCode;

    private RecyclerView list;

    @BeforeClass
    public static void startServers() throws IOException {
        StandIns.startAll();
    }

    @Before
    public void setUp() {
        RouterContext.useCurrentApplication();
        CardOrderManager.instance = null;
        ServiceViewFactory.holderCache.clear();
        account = (AccountApiService) ARouter.getInstance().build("/me/api/accountservice").navigation();
        account.registerLogInCallback(recorder);
        // the person cancels the sign-in page
        authCode = System.setProperty("AUTH_CODE", "login_cancel_by_user");
    }

    @After
    public void tearDown() {
        System.setProperty("AUTH_CODE", authCode);
        account.removeLogInCallback(recorder);
        // the cards stay registered with the account service of this process
        for (BaseViewHolder2 holder : ServiceViewFactory.holderCache.values()) {
            if (holder instanceof ExpressCardHolder) {
                account.removeLogInCallback(((ExpressCardHolder) holder).loginCallback);
            } else if (holder instanceof SportsCardHolder) {
                account.removeLogInCallback(((SportsCardHolder) holder).logInCallback);
            }
        }
    }

    private static void saveOrder(String order) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putString("CARD_ORDER", order).commit();
    }

    private void showList() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ServiceListAdapter adapter = new ServiceListAdapter();
        adapter.setServices(CardOrderManager.getInstance().getCardOrder());
        list.setAdapter(adapter);
        activity.setContentView(list);
        layOut();
    }

    private void layOut() {
        // every card at once: a list taller than the screen
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private <T> T card(Class<T> type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String nextAccountEvent() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String event = accountEvents.poll(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (event != null) {
                return event;
            }
        }
        throw new AssertionError("no account event");
    }

    @Test
    public void cardsFollowTheSavedOrder() {
        saveOrder("5,0");
        showList();
        List<Class<?>> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cards.add(list.getChildViewHolder(list.getChildAt(i)).getClass());
        }
        assertEquals(Arrays.asList(ExpressCardHolder.class, WeatherServiceCardViewHolder.class,
                SportsCardHolder.class, CalendarViewHolder.class, TyphoonCardViewHolder.class), cards);
    }

    @Test
    public void signedOutParcelsCardAsksToSignIn() throws InterruptedException {
        showList();
        ExpressCardHolder express = card(ExpressCardHolder.class);
        assertEquals(View.VISIBLE, express.typeTwoLayout.getVisibility());
        assertEquals(View.GONE, express.typeOneLayout.getVisibility());
        Context context = express.itemView.getContext();
        assertEquals(context.getString(R.string.services_login_hw),
                ((TextView) express.itemView.findViewById(R.id.tv_action_title)).getText().toString());
        assertEquals(context.getString(R.string.services_bind_and_try),
                ((TextView) express.itemView.findViewById(R.id.tv_jump)).getText().toString());

        express.itemView.performClick();
        assertEquals("canceled", nextAccountEvent());
    }

    @Test
    public void signedOutSportsCardAsksToFollowTeamsAndItsSettingsToSignIn() throws InterruptedException {
        showList();
        SportsCardHolder sports = card(SportsCardHolder.class);
        assertEquals(View.VISIBLE, sports.unfollowTeamsGroup.getVisibility());
        assertEquals(View.GONE, sports.skeletonGroup.getVisibility());
        assertEquals(View.GONE, sports.firstMatchView.getVisibility());

        ThrottleGate.lastTriggerTime = 0;
        sports.itemView.findViewById(R.id.iv_setting).performClick();
        assertEquals("canceled", nextAccountEvent());
        assertTrue(accountEvents.isEmpty());
    }
}
