/*
 * Robolectric tests of the short-video page. Each opens the Discover tab in MainActivity, turns
 * its first card into a video card whose URL points at the served video, taps it, and builds the
 * page from the Intent that was started. Robolectric's media player knows every served URL with a
 * 60-second duration. Robolectric never creates a surface, so surfaceReady gives the player one
 * before playback is awaited. Before each test, the player singleton is released and the report
 * sink is pointed at the test application. The static base and openedCard fields carry state from
 * setup and openPage into the tests.
 */
package com.huawei.discover.feed;

import static com.huawei.discover.feed.DiscoverTabTest.globalOf;
import static com.huawei.discover.feed.DiscoverTabTest.idle;
import static com.huawei.discover.feed.DiscoverTabTest.openMain;
import static com.huawei.discover.feed.DiscoverTabTest.tap;
import static com.huawei.discover.feed.DiscoverTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.huawei.discover.MainActivity;
import com.huawei.discover.RouterContext;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.view.NewsRecyclerView;
import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.ItemType;
import unnamed.PreloaderImpl;
import unnamed.PreloaderManager;
import unnamed.Reporter;
import unnamed.ShortVideoAdapter;
import unnamed.ShortVideoPlayer;
import unnamed.ShortVideoViewHolder;

import com.huawei.preload.RomCacheInfo;
import com.huawei.preload.RomPreloader;

import standin.NewsStandIn;
import standin.StandIns;

/**
 * The short-video page, opened from a video card of the Discover tab, against the news stand-in's
 * short-video list; its videos play through ShortVideoPlayer on Robolectric's media player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SourcelessMediaPlayer.class)
public class ShortVideoPageTest {
    /**
     * Used both as the media duration and as the seek bar's maximum, so progress 20000 is a third
     * of the way into the video.
     */
    private static final int DURATION_MS = 60000;

    /**
     * Set once in startServers; openPage builds video URLs from it, so it must be set before any
     * test opens a page.
     */
    private static String base;

    /** The card that openPage opened. */
    private static NewsModel openedCard;

    @BeforeClass
    public static void startServers() throws Exception {
        base = StandIns.startAll().baseUrl();
    }

    @Before
    public void useThisApplication() {
        RouterContext.useCurrentApplication();
        // The sink is a singleton that lives on between tests, so it is pointed again at this
        // test's application, with its netStateReceiver cleared.
        Reporter.ReportSink.instance.context = RuntimeEnvironment.getApplication();
        Reporter.ReportSink.instance.netStateReceiver = null;
        // Releasing the shared player keeps an earlier test's playback from carrying into this
        // one.
        ShortVideoPlayer.getInstance().release();
    }

    @Test
    public void aVideoCardOpensThePageThatPlaysItsListInTurn() {
        ShortVideoPageActivity page = openPage();
        ShortVideoAdapter adapter = ShortVideoPageActivity.getAdapter(page);
        // the opened card, then the stand-in's short videos after it (with the list's ads), then the footer
        waitFor(() -> adapter.getModelCount() > 1);
        // The page's first model is compared with the tapped card by source and publish time.
        assertEquals(openedCard.getSource(), adapter.models.get(0).getSource());
        assertEquals(openedCard.getPublishTime(), adapter.models.get(0).getPublishTime());
        // ids leaves out ads, so the non-ad videos after index 0 must match NewsStandIn.lastCards
        // in order.
        assertEquals(NewsStandIn.lastCards, ids(adapter.models.subList(1, adapter.getModelCount())));
        // The adapter shows exactly one row more than it has models.
        assertEquals(adapter.getModelCount() + 1, adapter.getItemCount());

        // Playback is awaited only after the surface has been handed over.
        surfaceReady();
        waitFor(() -> ShortVideoPlayer.getInstance().isPlaying());
        assertEquals(0, adapter.selectedPosition);

        // a tap on the next video scrolls to it and plays it
        tap(page.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        // Playing the next video needs the selection, the page's play position and a new texture
        // view, and only then can that view get its surface.
        waitFor(() -> adapter.selectedPosition == 1 && ShortVideoPageActivity.getCreatePlayPosition(page) == 1
                && ShortVideoPlayer.getInstance().textureView != null);
        surfaceReady();
        waitFor(() -> ShortVideoPlayer.getInstance().isPlaying());

        // the video's size comes just as its view is dropped: the page goes on
        ShortVideoPlayer.getInstance().sizeChangeListener.onSizeChanged(1920, 1080);
        // There is no assertion after this: the test passes if the next 20 ms on the main looper
        // throw nothing.
        adapter.curViewHolder.shortVideoView.clearTextureView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void theSeekBarMovesThePlayerWithinTheVideo() {
        ShortVideoPageActivity page = openPlaying();
        SeekBar seekBar = ShortVideoPageActivity.getAdapter(page).curViewHolder.shortVideoView.getSeekBar();
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();

        // With the maximum equal to the duration, the progress is in milliseconds.
        seekBar.setMax(DURATION_MS);
        // Start, progress and stop are called in the order a drag on the bar would call them.
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(20000);
        listener.onStopTrackingTouch(seekBar);
        idle();
        // the player goes on playing from there, so a busy machine may read a few ms later
        int position = ShortVideoPlayer.getInstance().getVideoCurPosition();
        // Any position from 20000 up to 20999 ms passes.
        assertTrue(position + " ms", position >= 20000 && position < 21000);
    }

    @Test
    public void thePlayButtonPausesAndResumes() {
        ShortVideoPageActivity page = openPlaying();
        ShortVideoViewHolder holder = ShortVideoPageActivity.getAdapter(page).curViewHolder;

        tap(holder.shortVideoView.getPlay());
        waitFor(() -> !ShortVideoPlayer.getInstance().isPlaying());
        // The pause tap is expected to leave startBlocked set on the player.
        assertTrue(ShortVideoPlayer.getInstance().startBlocked);

        tap(holder.shortVideoView.getPlay());
        waitFor(() -> ShortVideoPlayer.getInstance().isPlaying());
    }

    @Test
    public void theShareButtonOffersTheShareChoices() {
        ShortVideoPageActivity page = openPlaying();
        tap(ShortVideoPageActivity.getAdapter(page).curViewHolder.shareButton);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.more_layout).getVisibility());
    }

    @Test
    public void dislikingAVideoRemovesItAndPlaysTheOneAfter() {
        ShortVideoPageActivity page = openPlaying();
        ShortVideoAdapter adapter = ShortVideoPageActivity.getAdapter(page);
        // the video after the opened one comes with the list, which may come after playing starts
        waitFor(() -> adapter.getModelCount() > 1);
        // The count and the next video's id are taken before the dislike, so the change can be
        // measured.
        int count = adapter.getModelCount();
        String next = adapter.models.get(1).getNewsId();

        tap(adapter.curViewHolder.moreButton);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.short_video_unlike));

        assertEquals(count - 1, adapter.getModelCount());
        // The disliked video was at 0, so the one that was at 1 moves up to 0.
        assertEquals(next, adapter.models.get(0).getNewsId());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feed_toast_dislikenews),
                ShadowToast.getTextOfLatestToast());
        // The player is expected to be set up again at position 0 for that video.
        waitFor(() -> ShortVideoPageActivity.getCreatePlayPosition(page) == 0
                && ShortVideoPlayer.getInstance().textureView != null);
    }

    @Test
    public void theSearchButtonStartsAWebSearch() {
        ShortVideoPageActivity page = openPage();
        tap(page.searchButton);

        // Only the action of the started intent is checked.
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
    }

    /**
     * At most the five videos after the playing one are preloaded, fewer near the end of the list.
     */
    @Test
    public void preloadingTakesAtMostTheFiveVideosAfterThePlayingOne() {
        ShortVideoPageActivity page = openPage();
        ShortVideoAdapter adapter = ShortVideoPageActivity.getAdapter(page);
        // Waiting until the loader is idle keeps the list from growing during the checks.
        waitFor(() -> adapter.getModelCount() > 1 && !page.dataLoader.isLoading);
        PreloaderManager manager = PreloaderManager.PreloaderConfigHolder.INSTANCE;
        PreloaderImpl preloader = (PreloaderImpl) manager.preloader;
        RomPreloader service = preloader.romPreloader;
        List<String> added = new ArrayList<>();
        // The replacement records each URL and reports result 0 at once; the finally block puts
        // the real preloader back for later tests.
        preloader.romPreloader = new RomPreloader() {
            @Override
            public void addCache(RomCacheInfo info, int module) {
                added.add(info.getPlayUrl());
                preloader.onResult(0);
            }
        };
        try {
            // With 0 selected, models 1 to 5 are expected, which is five videos.
            adapter.selectedPosition = 0;
            manager.addPreloadCache(adapter);
            assertEquals(urls(adapter.models.subList(1, 6)), added);

            added.clear();
            // With ten models, the selected one is 7 and only 8 and 9 come after it, so only those
            // two are expected.
            adapter.selectedPosition = adapter.getModelCount() - 3;
            manager.addPreloadCache(adapter);
            assertEquals(urls(adapter.models.subList(adapter.getModelCount() - 2, adapter.getModelCount())), added);
        } finally {
            preloader.romPreloader = service;
        }
    }

    private static List<String> urls(List<NewsModel> models) {
        List<String> urls = new ArrayList<>();
        for (NewsModel model : models) {
            urls.add(model.getVideoUrl());
        }
        return urls;
    }

    /**
     * Opens the page from the first card of the Discover tab, marked as the news server marks a
     * video card, with every served video known to the media player.
     */
    private static ShortVideoPageActivity openPage() {
        for (String id : new String[]{"sv001", "sv002", "sv003", "sv004", "sv005", "sv006", "sv007", "sv008"}) {
            knownVideo(base + "video/" + id + ".mp4");
        }
        MainActivity main = openMain();
        NewsRecyclerView news = globalOf(main).newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        NewsModel card = news.adapter.getItem(0);
        // The type makes the tap open the video page, and the URL is built from the card's id so
        // the media player can be told about it.
        card.setType(ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value);
        card.setVideoUrl(base + "video/" + card.getNewsId() + ".mp4");
        knownVideo(card.getVideoUrl());
        tap(news.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // Kept so the first test can compare the page's first model with it.
        openedCard = card;

        Intent started = shadowOf(main).getNextStartedActivity();
        // Checks that the started intent targets the page before the page is built from it.
        assertEquals(ShortVideoPageActivity.class.getName(), started.getComponent().getClassName());
        ShortVideoPageActivity page = Robolectric.buildActivity(ShortVideoPageActivity.class, started)
                .setup().get();
        idle();
        return page;
    }

    private static ShortVideoPageActivity openPlaying() {
        ShortVideoPageActivity page = openPage();
        // The page gives the player its texture view only once it is set up, so the helper waits
        // for it.
        waitFor(() -> ShortVideoPlayer.getInstance().textureView != null);
        surfaceReady();
        waitFor(() -> ShortVideoPlayer.getInstance().isPlaying());
        return page;
    }

    private static void knownVideo(String url) {
        // Duration DURATION_MS and no preparation delay, so prepare finishes as soon as the looper
        // runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(DURATION_MS, 0));
    }

    /**
     * The surface of the texture view the page gave the player (Robolectric never makes it).
     */
    private static void surfaceReady() {
        ShortVideoPlayer player = ShortVideoPlayer.getInstance();
        // Waiting until the player itself is the view's listener makes sure the call below reaches
        // the view the page set up.
        waitFor(() -> player.textureView != null && player.textureView.getSurfaceTextureListener() == player);
        player.onSurfaceTextureAvailable(new SurfaceTexture(false), 1080, 607);
        idle();
    }

    private static List<String> ids(List<NewsModel> models) {
        List<String> ids = new ArrayList<>();
        for (NewsModel model : models) {
            // Ads are left out, so the comparison covers the list's videos alone.
            if (!model.isAd()) {
                ids.add(model.getNewsId());
            }
        }
        return ids;
    }
}
