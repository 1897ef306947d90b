package com.huawei.discover.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.discover.MainActivity;
import com.huawei.discover.me.ui.MeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import standin.StandIns;
import unnamed.ThrottleGate;

/**
 * The Me tab from the main screen: sign in against the account stand-in, then sign out through
 * the sign-out sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = StandIns.startAll();
    }


    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(View view) {
        ThrottleGate.lastTriggerTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void signInShowsTheNameAndSignOutTheHint() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putBoolean("protocol_agreement", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tabLayout.selectTab(main.tabLayout.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        MeFragment me = (MeFragment) main.fragmentCache.get(2);
        assertEquals(View.VISIBLE, me.loginHintView.getVisibility());

        tap(me.loginView);
        waitFor(() -> me.accountArea.getVisibility() == View.VISIBLE);
        assertEquals("Alice", me.nameView.getText().toString());
        assertEquals(View.GONE, me.loginHintView.getVisibility());

        tap(me.loginView);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.ll_layout_log_out_dialog));
        waitFor(() -> me.loginHintView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, me.accountArea.getVisibility());
    }
}
