/*
 * Drives the account service found through ARouter against the servers from StandIns.startAll, and
 * records each login callback as a short string in a queue so tests can assert which outcome came
 * and in what order. setUp registers the recorder and builds a plain Activity to log in from.
 * tearDown removes the recorder and resets the shared user, the AUTH_CODE and BASE_URL properties
 * and the cached AccountServerUtil.accountService, so the next test starts as auth-code-alice
 * against the class's server. nextEvent runs the main looper while polling the queue, because
 * replies are delivered there. One test follows a sign-in through its scheduled refresh to
 * sign-out, and the other feeds failing codes and servers.
 */
package com.huawei.discover.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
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
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import standin.StandInServer;
import standin.StandIns;
import unnamed.AccountHandler;
import unnamed.AccountManager;
import unnamed.AccountServerUtil;
import unnamed.LogInManager;
import unnamed.LoginManager;

/**
 * Sign in and out through the account provider against the account stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Started once for the class in startServer; tearDown points BASE_URL back at it after a test
     * has redirected it.
     */
    private static StandInServer server;

    /**
     * Unbounded queue that the recorder fills in arrival order and nextEvent drains, one tag per
     * callback, e.g. "in:Alice" or "error:4001".
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Turns each callback into a tag so tests compare plain strings; only sign-in and error tags
     * carry data (the display name or the error code).
     */
    private final LogInCallback recorder = new LogInCallback() {
        @Override
        public void onUserLogIn(UserInfo userInfo) {
            events.add("in:" + userInfo.getDisplayName());
        }

        @Override
        public void onUserLogExpired(UserInfo userInfo) {
            events.add("expired");
        }

        @Override
        public void onUserLogOut() {
            events.add("out");
        }

        @Override
        public void onUserCanceled() {
            events.add("canceled");
        }

        @Override
        public void onUserLogError(int errorCode) {
            events.add("error:" + errorCode);
        }
    };
    private AccountApiService account;
    private Activity activity;
    private ActivityController<Activity> screen;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandIns.startAll();
    }


    @Before
    public void setUp() {
        // The service is looked up by its route path; the cast throws if the route yields some
        // other type.
        account = (AccountApiService) ARouter.getInstance().build("/me/api/accountservice").navigation();
        // Registered before any login starts so no callback is missed, and removed again in
        // tearDown.
        account.registerLogInCallback(recorder);
        // setup() takes the activity through create, start and resume, so startLogInProcess gets a
        // live Activity.
        screen = Robolectric.buildActivity(Activity.class).setup();
        activity = screen.get();
    }

    @After
    public void tearDown() {
        account.removeLogInCallback(recorder);
        AccountHandler.getInstance().userInfo = null;
        System.setProperty("AUTH_CODE", "auth-code-alice");
        System.setProperty("BASE_URL", server.baseUrl());
        // Nulling accountService together with BASE_URL is the same step the error test uses to
        // make a new BASE_URL take effect.
        AccountServerUtil.accountService = null;
    }

    /** Waits for the next callback, running the main looper meanwhile (Retrofit answers there). */
    private String nextEvent() throws InterruptedException {
        // At most 1200 rounds of 25 ms, about 30 seconds, before failing; each round first runs
        // pending main-looper work so a reply posted there can add its event before the poll.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String event = events.poll(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (event != null) {
                return event;
            }
        }
        throw new AssertionError("no account callback");
    }

    @Test
    public void signInRefreshesBeforeExpiryAndSignsOut() throws InterruptedException {
        account.startLogInProcess(activity, false);
        assertEquals("in:Alice", nextEvent());
        UserInfo user = account.getUserInfo();
        assertEquals("10001", user.getUid());
        // The refresh message is already queued right after sign-in; the later idleFor calls make
        // it run.
        assertTrue(LoginManager.getInstance().handler.hasMessages(514));

        // the refresh (message 514) runs 10 s before the token's hour is over, here with every
        // screen closed (the screens of earlier tests are never closed: they are forgotten)
        screen.pause().stop().destroy();
        AccountManager.activityStack.clear();
        // 3589 s and then 2 s more straddle the 3590 s mark, one hour (3600 s) less 10 s: nothing
        // may have fired by 3589 s, and by 3591 s the refresh must have produced a second
        // "in:Alice".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3589));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("in:Alice", nextEvent());
        // The refresh counts as real only if getAt() now differs from the value held before it.
        assertNotEquals(user.getAt(), account.getUserInfo().getAt());

        // Sign-out goes through LoginManager directly; it must emit "out", drop the user and
        // remove the pending refresh message.
        LoginManager.getInstance().logout(activity);
        assertEquals("out", nextEvent());
        assertNull(LogInManager.getInstance().getUserInfo());
        assertTrue(!LoginManager.getInstance().handler.hasMessages(514));
    }

    @Test
    public void loginErrorsReachTheCallbacks() throws Exception {
        // AUTH_CODE decides the outcome of the next login; this value must come back as
        // onUserCanceled, not as an error.
        System.setProperty("AUTH_CODE", "login_cancel_by_user");
        account.startLogInProcess(activity, false);
        assertEquals("canceled", nextEvent());

        System.setProperty("AUTH_CODE", "unknown-code");
        account.startLogInProcess(activity, false);
        assertEquals("error:1001", nextEvent());

        // a server that does not answer: network failure 4001
        StandInServer closed = StandInServer.start();
        closed.stop();
        System.setProperty("BASE_URL", closed.baseUrl());
        // Cleared so the service is built again against the new BASE_URL.
        AccountServerUtil.accountService = null;
        System.setProperty("AUTH_CODE", "auth-code-bob");
        account.startLogInProcess(activity, false);
        assertEquals("error:4001", nextEvent());
        // A failed login must leave no user behind.
        assertNull(account.getUserInfo());

        // a server that answers 200 with an empty body: an unreadable code 4011, no wait forever
        StandInServer empty = StandInServer.start();
        empty.route("/token", request -> StandInServer.Reply.json(""));
        System.setProperty("BASE_URL", empty.baseUrl());
        AccountServerUtil.accountService = null;
        account.startLogInProcess(activity, false);
        assertEquals("error:4011", nextEvent());
        empty.stop();
    }
}
