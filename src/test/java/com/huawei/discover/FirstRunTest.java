/*
 * Tests the first-run flow under Robolectric: without the stored consent flag the main screen
 * closes and opens the consent screen, agreeing stores the flag and leads to a main screen with
 * three tabs, and disagreeing stores nothing. Further tests cover the two-press back exit and how
 * a recreated main screen keeps its tab and has the local news reloaded once. agreed and agree
 * read and write the one boolean in the preferences file these screens check, so a test can start
 * from either state.
 */
package com.huawei.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.HandlerRegistry;
import unnamed.PolicyLinkSpan;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private static boolean agreed() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .getBoolean("protocol_agreement", false);
    }

    /**
     * commit writes synchronously, so the flag is in place before the activity built next reads
     * it.
     */
    private static void agree() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putBoolean("protocol_agreement", true).commit();
    }

    @Test
    public void firstRunShowsConsentThenMainScreenWithThreeTabs() {
        // No flag is stored in this test, so the main screen finishes at once and hands over to
        // the consent screen.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Intent toIntroduce = shadowOf(first).getNextStartedActivity();
        assertEquals(IntroduceActivity.class.getName(), toIntroduce.getComponent().getClassName());

        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class, toIntroduce)
                .setup().get();
        // The consent screen asks for location first and calendar second when it is set up; the
        // test checks that order.
        String[] asked = shadowOf(intro).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked[0]);
        assertEquals(Manifest.permission.READ_CALENDAR, asked[1]);
        TextView text = intro.findViewById(R.id.agreement_text);
        Spanned consent = (Spanned) text.getText();
        String privacy = intro.getString(R.string.protocol_privacy_policy);
        // Finds where the privacy policy text sits in the consent text so that only spans over
        // that range are read; its link must not be the user-agreement one, and the whole text
        // carries four clickable spans.
        int at = consent.toString().indexOf(privacy);
        PolicyLinkSpan[] links = consent.getSpans(at, at + privacy.length(), PolicyLinkSpan.class);
        assertFalse(links[0].isUserAgreement);
        assertEquals(4, consent.getSpans(0, consent.length(), ClickableSpan.class).length);

        // Agreeing stores the flag at once and swaps the protocol block for the guide text, before
        // Enter is pressed.
        intro.findViewById(R.id.agree_button).performClick();
        assertTrue(agreed());
        assertEquals(View.VISIBLE, intro.findViewById(R.id.guide_textline_2).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.protocol_layout).getVisibility());
        intro.findViewById(R.id.enter_services_button).performClick();
        assertTrue(intro.isFinishing());
        Intent toMain = shadowOf(intro).getNextStartedActivity();

        // Built from the intent the consent screen started, now with the flag stored, so this main
        // screen stays open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        assertFalse(main.isFinishing());
        assertEquals(3, main.tabLayout.getTabCount());
        TextView title = main.tabLayout.getTabAt(1).getCustomView()
                .findViewById(R.id.main_page_tab_text);
        assertEquals(main.getString(R.string.tab_title_services), title.getText().toString());
        assertEquals(0, main.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void disagreeClosesWithoutStoringConsent() {
        IntroduceActivity intro = Robolectric.buildActivity(IntroduceActivity.class).setup().get();
        intro.findViewById(R.id.protocol_disagree_button).performClick();
        assertTrue(intro.isFinishing());
        assertFalse(agreed());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() {
        // Storing consent first keeps the main screen from closing and redirecting to the consent
        // screen.
        agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only shows a toast; idling lets it appear before the count is read.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // a second press after the 2 s gap only warns again
        main.lastBackPressTime = System.currentTimeMillis() - 2500;
        // 2500 ms since the recorded press is past the two-second window, so this press counts as
        // a first press again and shows a second toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // This press follows the previous one within milliseconds, inside the window, so the
        // activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreateRestoresTheSelectedTabAndRefreshesLocalNews() {
        agree();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.tabLayout.selectTab(main.tabLayout.getTabAt(2));
        // recreate destroys the activity and builds a new one from its saved state, which must
        // carry tab 2 back.
        controller.recreate();
        MainActivity restored = controller.get();
        assertNotNull(restored.tabLayout);
        assertEquals(2, restored.selectedTabIndex);
        assertEquals(2, restored.tabLayout.getSelectedTabPosition());
        assertTrue(RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .getBoolean("local_news_need_refresh_save_key", false));

        // the next time the Discover tab shows, the local news are told to reload, once
        List<Integer> sent = new ArrayList<>();
        // Collects the what of each message delivered to this handler, in arrival order.
        Handler handler = new Handler(Looper.getMainLooper(), message -> sent.add(message.what));
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.registerHandler(2101, handler);
        try {
            // Leaving tab 2 for 0, then 1, then 0 again shows Discover twice, yet exactly one 2101
            // message may arrive.
            restored.tabLayout.selectTab(restored.tabLayout.getTabAt(0));
            restored.tabLayout.selectTab(restored.tabLayout.getTabAt(1));
            restored.tabLayout.selectTab(restored.tabLayout.getTabAt(0));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistered in finally because the registry is a shared singleton; a failed
            // assertion must not leave this handler receiving messages in later tests.
            HandlerRegistry.MessageDispatcherHolder.INSTANCE.unregisterHandler(2101, handler);
        }
        assertEquals(Collections.singletonList(2101), sent);
    }
}
