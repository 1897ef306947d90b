/*
 * Drives a PPSLinkedView inside a Robolectric activity, with a listener that records the linked
 * state of each click and a linked splash ad registered together with a MediaConfig that holds the
 * video. A touch on the view's surface must hide the skip button at once and, after a second of
 * main-looper time, leave the view in linked state 2. A click then must start the landing page
 * with the show id, the play progress and the splash media path as extras, and set interaction
 * mode 4.
 */
package com.huawei.discover.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.huawei.openalliance.ad.inter.data.LinkedSplashAd;
import com.huawei.openalliance.ad.inter.data.VideoInfo;
import com.huawei.openalliance.ad.views.PPSLinkedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.LinkedViewUpdater;
import unnamed.MediaConfig;

/**
 * The linked splash ad: a tap scales it into the feed, a click there opens its landing page with
 * the video's state for the page to go on from.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkedViewTest {
    @Test
    public void aTapMovesTheSplashIntoTheFeedAndAClickOpensTheLandingPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PPSLinkedView view = new PPSLinkedView(activity);
        activity.setContentView(view);
        List<Integer> clicks = new ArrayList<>();
        view.setLinkedAdListener(new PPSLinkedView.LinkedAdListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onClick(int linkedState) {
                clicks.add(linkedState);
            }

            @Override
            public void onMediaError(int playTime, int errorCode, int extra) {
            }
        });
        new LinkedViewUpdater(view).run();
        VideoInfo video = new VideoInfo("http://ads.feed.invalid/linked.mp4", 15000);
        // The 4000 ms set here comes back as the string "4000" in the landing intent's progress
        // extra, so the two values change together.
        video.setPlayProgress(4000);
        video.setVideoRatio(16f / 9f);
        MediaConfig config = new MediaConfig();
        config.setContentId("linked001");
        config.setShowId("show001");
        config.setLandingUrl("http://ads.feed.invalid/landing.html");
        config.setVideoInfo(video);
        view.register(new LinkedSplashAd("app1", "third1", "show001", video, "/data/splash.mp4"), config);

        long now = SystemClock.uptimeMillis();
        // One ACTION_UP at (10, 10), with the same down and event time, sent straight to the
        // surface view through the static accessor; the skip button is checked before any looper
        // time passes.
        PPSLinkedView.surfaceView(view).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.GONE, PPSLinkedView.skipButton(view).getVisibility());
        // The state assertion holds only after delayed main-looper work of up to a second has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, view.getLinkedState());

        view.performClick();
        // getNextStartedActivity removes the intent from the application's queue and gives null
        // when nothing was started.
        Intent landing = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(landing);
        assertEquals("http://ads.feed.invalid/landing.html", landing.getDataString());
        assertEquals("show001", landing.getStringExtra("linked_custom_show_id"));
        assertEquals("4000", landing.getStringExtra("linked_custom_video_progress"));
        assertEquals("/data/splash.mp4", landing.getStringExtra("linked_splash_media_path"));
        assertEquals(4, view.getInteractionMode());
        // Exactly one click reached the listener, and it came in linked state 2.
        assertEquals(List.of(2), clicks);
    }
}
