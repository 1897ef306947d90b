/*
 * Robolectric tests for the news list's video cards and the NewsVideoView inside them. The first
 * test drives the real main activity: it finds the first big-video item, makes its URL playable
 * and scrolls the card on screen, off screen and back, checking playback each time. The other
 * tests build a standalone NewsVideoView through videoOnAPage and call its show-area and network
 * hooks directly. A URL is playable only once ShadowMediaPlayer holds media info for it, so each
 * test uses a fresh URL or device id.
 */
package com.huawei.discover.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.MainActivity;
import com.huawei.discover.RouterContext;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.view.NewsRecyclerView;
import com.huawei.discover.feed.news.view.NewsVideoView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.UUID;

import unnamed.ItemType;
import unnamed.NewsUtil;
import unnamed.Reporter;
import unnamed.VideoCardViewHolder;

import standin.StandIns;

/**
 * Video cards of the Discover list: they play while on screen, through the ads SDK's video view;
 * what is on screen and the network decide when.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListVideoTest {
    /**
     * Runs once before any test of the class; every test here relies on what StandIns.startAll
     * sets up.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.startAll();
    }

    @Before
    public void useThisApplication() {
        // Before each test, the router and the report sink are pointed at this run's application,
        // and the sink's receiver reference is cleared, so every test starts from the same sink
        // state.
        RouterContext.useCurrentApplication();
        Reporter.ReportSink.instance.context = RuntimeEnvironment.getApplication();
        Reporter.ReportSink.instance.netStateReceiver = null;
    }

    @Test
    public void aVideoCardPlaysOnScreenStopsOffScreenAndPlaysAgain() {
        // a phone without the short-video page: big video cards play in the list
        ApplicationInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo;
        // ApplicationInfo.metaData is null when the manifest declares none, so a Bundle is created
        // first; otherwise putBoolean would throw a NullPointerException.
        if (app.metaData == null) {
            app.metaData = new Bundle();
        }
        app.metaData.putBoolean("short_video_support", false);
        // a device of its own on its first refresh: its page is the stand-in's second one, with a
        // video card
        NewsUtil.oaid = "news-list-video-" + UUID.randomUUID();
        NewsUtil.refreshTimes = 1;
        MainActivity main = DiscoverTabTest.openMain();
        NewsRecyclerView news = DiscoverTabTest.globalOf(main).newsRecyclerView;
        // videoPosition returns -1 until a big-video item has loaded, so this waits for the list's
        // data rather than for a fixed time.
        DiscoverTabTest.waitFor(() -> videoPosition(news) >= 0);
        int position = videoPosition(news);
        NewsModel video = news.adapter.getItem(position);
        // MediaInfo(20000, 100) gives the card's URL a 20 s duration and a 100 ms preparation
        // delay; without it the shadow player cannot play that address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideoUrl()),
                new ShadowMediaPlayer.MediaInfo(20000, 100));

        RecyclerView list = news.recyclerView;
        list.scrollToPosition(position);
        // Idling lets layout and the visibility callbacks run; before that,
        // findViewHolderForAdapterPosition can return null.
        DiscoverTabTest.idle();
        VideoCardViewHolder card = (VideoCardViewHolder) list.findViewHolderForAdapterPosition(position);
        // Playback starts only after the prepare delay, so this waits instead of asserting at
        // once.
        DiscoverTabTest.waitFor(() -> card.videoView.videoView.isPlaying());
        assertEquals(View.VISIBLE, card.videoView.soundCheckBox.getVisibility());

        // Scrolling to the last item takes the card off screen; both the player and the view's own
        // isPlaying flag must turn false.
        list.scrollToPosition(news.adapter.getItemCount() - 1);
        DiscoverTabTest.idle();
        assertFalse(card.videoView.videoView.isPlaying());
        assertFalse(card.videoView.isPlaying);

        list.scrollToPosition(position);
        DiscoverTabTest.idle();
        // The holder is looked up again because after recycling the card may be bound to a
        // different holder.
        VideoCardViewHolder again = (VideoCardViewHolder) list.findViewHolderForAdapterPosition(position);
        DiscoverTabTest.waitFor(() -> again.videoView.videoView.isPlaying());
        assertTrue(again.videoView.isPlaying);
    }

    @Test
    public void halfOnScreenPlaysLessStopsAndAnAutoPlayVideoOnlyPauses() {
        NewsVideoView view = videoOnAPage(20000);
        // A show area of 49 keeps the video stopped with its play icon shown; 50 is the value that
        // starts it.
        view.onUpdateShowArea(49);
        assertFalse(view.videoView.isPlaying());
        assertFalse(view.isPlaying);
        assertEquals(View.VISIBLE, view.playImageView.getVisibility());

        view.onUpdateShowArea(50);
        DiscoverTabTest.waitFor(() -> view.videoView.isPlaying());

        // With autoPlay set, even a full show area of 100 leaves the video not playing.
        view.autoPlay = true;
        view.onUpdateShowArea(100);
        DiscoverTabTest.idle();
        assertFalse(view.videoView.isPlaying());
    }

    @Test
    public void offWifiTheVideoPausesAndOnWifiGoesOnWhereItWas() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NewsVideoView view = videoOnAPage(20000);
        DiscoverTabTest.waitFor(() -> view.videoView.isPlaying());
        // Advancing the clock by 2000 ms moves the shadow player's position forward, so the later
        // pause position is at least 2000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
        // Changing the shadow network alone notifies no one; the CONNECTIVITY_ACTION broadcast
        // makes the receivers read it again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        DiscoverTabTest.idle();
        assertFalse(view.videoView.isPlaying());
        // The pause position is kept so the resume can be checked against it.
        int pausedAt = view.videoView.getMediaPlayerAgent().getCurrentPlayPosition();
        assertTrue(pausedAt >= 2000);

        shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        DiscoverTabTest.waitFor(() -> view.videoView.isPlaying());
        // A position not below pausedAt shows playback went on rather than starting again from 0.
        assertTrue(view.videoView.getMediaPlayerAgent().getCurrentPlayPosition() >= pausedAt);
    }

    /**
     * A news video fully on a page, its URL playable for the given time (ms).
     */
    private static NewsVideoView videoOnAPage(int duration) {
        // A random name gives each call its own media entry; the .invalid domain is reserved and
        // never resolves.
        String url = "http://news.feed.invalid/video/" + UUID.randomUUID() + ".mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 100));
        // Setting up the activity puts the view in a resumed window, so it is laid out and
        // attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsVideoView view = new NewsVideoView(activity);
        view.setVideoUrl(url);
        // A fixed 320 by 180 size makes sure the view is laid out with a non-empty area.
        activity.setContentView(view, new ViewGroup.LayoutParams(320, 180));
        DiscoverTabTest.idle();
        return view;
    }

    private static NetworkInfo network(int type) {
        // A connected, available NetworkInfo of the given type with subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
    }

    /**
     * Scans the adapter from the top, skips null items and returns the index of the first
     * big-video item, or -1 if there is none.
     */
    private static int videoPosition(NewsRecyclerView news) {
        for (int i = 0; i < news.adapter.getItemCount(); i++) {
            NewsModel model = news.adapter.getItem(i);
            if (model != null && model.getType() == ItemType.ITEM_TYPE_NEWS_BIG_VIDEO.value) {
                return i;
            }
        }
        return -1;
    }
}
