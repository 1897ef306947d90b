/*
 * Robolectric tests for the short-video page's ad views, using real ads loaded through
 * NativeAdLoader. Each test loads an ad with loadAd, makes its video URL playable or not through
 * ShadowMediaPlayer media info, binds it to an in-list holder, a VideoAdView or an
 * AfterPictureAdView, and drives it through the main looper's clock. pageListener records every
 * page callback in reported, and each test compares that list with the callbacks it expects, in
 * order. The helpers at the end hold the shared steps: loading an ad, registering a playable
 * video, advancing the looper and waiting.
 */
package com.huawei.discover.feed.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.shortvideo.view.AfterPictureAdView;
import com.huawei.discover.feed.shortvideo.view.ShowPictureView;
import com.huawei.discover.feed.shortvideo.view.VideoAdView;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.views.PPSNativeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AdManager;
import unnamed.InListVideoViewHolder;
import unnamed.VideoAdActionListener;

/**
 * Video ads of the short-video list and the ads shown after a video, from the ads stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
    /**
     * Filled by pageListener in call order; a new instance per test, so each test starts with it
     * empty.
     */
    private final List<String> reported = new ArrayList<>();

    /**
     * Turns each page callback into a line in reported; the "more" and "cover" lines include the
     * position, so a wrong position shows up in the comparison.
     */
    private final VideoAdActionListener pageListener = new VideoAdActionListener() {
        @Override
        public void onMoreBtClick(ImageView imageView, int itemPos) {
            reported.add("more " + itemPos);
        }

        @Override
        public void onInListAdComplete() {
            reported.add("in-list ad done");
        }

        @Override
        public void onAfterAdComplete() {
            reported.add("after ad done");
        }

        @Override
        public void onClickCoverInList(int position) {
            reported.add("cover " + position);
        }
    };

    private Activity activity;

    /**
     * Each test gets a new, set-up bare activity to host its views.
     */
    @Before
    public void openAPage() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void anInListVideoAdPlaysPausesOnATapAndReportsItsEnd() throws Exception {
        HiAdModel ad = loadAd("short_video_in_list_ad_1");
        // 15 s of playable video, so the 16 s idle below reaches the end.
        playable(ad, 15000);
        // The inflation is given a parent for its layout params but not attached to it;
        // setContentView attaches the item.
        View item = LayoutInflater.from(activity).inflate(R.layout.item_news_short_video_in_list_ad,
                new FrameLayout(activity), false);
        activity.setContentView(item);
        InListVideoViewHolder holder = new InListVideoViewHolder(item);
        // The callback is set before binding, so the clicks below reach pageListener.
        holder.videoCallback = pageListener;
        // The position 2 bound here comes back as "more 2" when the more button is tapped.
        holder.bindVideoItem(ad, 2, 2);
        assertEquals(ad.getNewsTitle(), holder.adInfoView.getTitleTv().getText().toString());

        holder.setVideoPlayingState(2, true, true);
        waitFor(() -> holder.videoAdView.getVideoView().isPlaying());
        assertEquals(VideoAdView.STATUS_PLAYING, holder.videoAdView.status);

        // A tap on the native view pauses the playing ad.
        holder.nativeView.performClick();
        assertFalse(holder.videoAdView.getVideoView().isPlaying());

        holder.adInfoView.getMoreIv().performClick();
        holder.videoAdView.startPlay();
        // 16 s passes the 15 s duration, so the player completes and the holder reports "in-list
        // ad done" after "more 2".
        idleFor(16000);
        assertEquals(VideoAdView.STATUS_COMPLETE, holder.videoAdView.status);
        assertEquals(List.of("more 2", "in-list ad done"), reported);
    }

    @Test
    public void anAfterVideoAdPlaysFromItsStartAndItsCloseEndsIt() throws Exception {
        HiAdModel ad = loadAd("short_video_after_video_ad_1");
        playable(ad, 8000);
        VideoAdView adView = afterVideoAd(ad);

        // The view is put into its loading state before startPlay, as the page does.
        adView.refreshUi(VideoAdView.STATUS_LOADING, true);
        adView.startPlay();
        waitFor(() -> adView.status == VideoAdView.STATUS_PLAYING);
        idleFor(2500);
        assertTrue(adView.bottomProgress.getProgress() > 0);
        // 2500 ms into an 8 s ad leaves 5500 ms, shown rounded up as 6 s.
        assertEquals("6s | ", adView.countdownText.getText().toString());

        // Closing stops the video, shows the cover and reports "after ad done" once.
        adView.closeText.performClick();
        assertFalse(adView.getVideoView().isPlaying());
        assertEquals(View.VISIBLE, adView.coverView.getVisibility());
        assertEquals(List.of("after ad done"), reported);
    }

    @Test
    public void anAfterPictureAdShowsItsPictureCountsDownAndReportsItsClose() throws Exception {
        HiAdModel ad = loadAd("short_video_after_picture_ad_1");
        AfterPictureAdView adView = new AfterPictureAdView(activity);
        activity.setContentView(adView);
        // The native ad is bound first; getPictureAdView gives the view that shows its picture.
        adView.bindAd(ad.getNativeAd());
        List<String> shown = new ArrayList<>();
        ShowPictureView picture = adView.getPictureAdView();
        picture.setActionListener(new ShowPictureView.ActionListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onCloseClick(TextView closeView) {
                shown.add("closed");
            }

            @Override
            public void onCountdownEnd() {
                shown.add("ended");
            }
        });
        // A 3000 ms show time appears as "3s | " once the countdown starts.
        picture.setShowTotalTime(3000L);
        picture.loadPicture(ad.getPic1());
        // The picture address is the first image info of the native ad.
        assertEquals(ad.getNativeAd().getImageInfos().get(0).getUrl(), picture.getLoadPicUri());

        // the picture has come (Glide answers off the main thread, not under the test)
        picture.setLoadImgSuccess(true);
        // The countdown starts only when the picture is both loaded and selected.
        picture.setCurrentSelected(true);
        assertEquals(View.VISIBLE, picture.countdownCloseLayout.getVisibility());
        assertEquals("3s | ", picture.countdownText.getText().toString());
        // waitFor idles up to 5 s of looper time, more than the 3 s countdown.
        waitFor(() -> shown.contains("ended"));
        picture.closeText.performClick();
        // Glide's own answer may come too and show the picture again, each show counting down to its end
        assertEquals("closed", shown.remove(shown.size() - 1));
        assertTrue(!shown.isEmpty() && shown.stream().allMatch("ended"::equals));
    }

    @Test
    public void aFailedAdVideoTellsWhyAndItsRetryPlaysIt() throws Exception {
        // No media info is registered for this ad's URL, so the player fails.
        HiAdModel ad = loadAd("short_video_after_video_ad_1");
        VideoAdView adView = afterVideoAd(ad);
        adView.refreshUi(VideoAdView.STATUS_LOADING, true);
        adView.startPlay();
        idleFor(500);
        // not playable: the player fails while the network is up
        assertEquals(VideoAdView.STATUS_ERR, adView.status);
        assertEquals(activity.getString(R.string.feed_short_video_play_error), adView.retryText.getText().toString());

        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(8000, 100);
        // The error is scheduled 2000 ms in, and the network is dropped before that point, so the
        // failure is judged a network error rather than a playback error.
        media.scheduleErrorAtOffset(2000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ad.getNativeAd().getVideoInfo().getVideoDownloadUrl()),
                media);
        adView.retryText.performClick();
        waitFor(() -> adView.status == VideoAdView.STATUS_PLAYING);
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // A null active network means offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        idleFor(2500);
        // offline after some progress: the network is to blame
        assertEquals(VideoAdView.STATUS_NETWORK_ERR, adView.status);
        assertEquals(activity.getString(R.string.feed_short_video_err_network), adView.retryText.getText().toString());
        // Neither failure reports completion to the page.
        assertEquals(List.of(), reported);
    }

    @Test
    public void theAdsProgressAndCountdownNeverGoBack() throws Exception {
        VideoAdView adView = afterVideoAd(loadAd("short_video_after_video_ad_1"));
        // The listener is called directly, without a player, to drive progress and countdown.
        adView.mediaStateListener.onProgress(50, 4000);
        assertEquals(50, adView.bottomProgress.getProgress());
        assertEquals("4s | ", adView.countdownText.getText().toString());

        // Lower values than those shown are ignored: the bar stays at 50 and the text at "4s | ".
        adView.mediaStateListener.onProgress(45, 3600);
        assertEquals(50, adView.bottomProgress.getProgress());
        assertEquals("4s | ", adView.countdownText.getText().toString());

        // The texts match the remaining time of an 8 s ad rounded up to whole seconds: 3900 ms
        // gives 4 s, 1 ms gives 1 s, and 0 gives empty text.
        adView.mediaStateListener.onProgress(51, 4100);
        assertEquals("4s | ", adView.countdownText.getText().toString());
        adView.mediaStateListener.onProgress(99, 7999);
        assertEquals("1s | ", adView.countdownText.getText().toString());
        adView.mediaStateListener.onProgress(100, 8000);
        assertEquals("", adView.countdownText.getText().toString());
    }

    /**
     * An after ad's video view, registered with its ad on a native view of a page.
     */
    private VideoAdView afterVideoAd(HiAdModel ad) {
        // The ad view sits inside a native view registered with the ad and the ad's video view,
        // then binds the model with position 5.
        PPSNativeView nativeView = new PPSNativeView(activity);
        VideoAdView adView = new VideoAdView(activity);
        nativeView.addView(adView);
        activity.setContentView(nativeView);
        nativeView.register(ad.getNativeAd(), null, adView.getVideoView());
        adView.setVideoAdActionListener(pageListener);
        adView.bindNewsModel(activity, ad, 5, "2");
        return adView;
    }

    /**
     * Loads one ad for the given slot and waits up to 5 s. A failure also releases the latch, so
     * it surfaces as an IndexOutOfBoundsException at ads.get(0) rather than as a timeout.
     */
    static HiAdModel loadAd(String slotId) throws InterruptedException {
        NativeAdLoader loader = new NativeAdLoader(org.robolectric.RuntimeEnvironment.getApplication(),
                new String[] {slotId}, false);
        loader.enableDirectReturnVideoAd(true);
        CountDownLatch loaded = new CountDownLatch(1);
        List<INativeAd> ads = new ArrayList<>();
        loader.setListener(new NativeAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<INativeAd>> adsMap) {
                ads.addAll(adsMap.get(slotId));
                loaded.countDown();
            }

            @Override
            public void onAdFailed(int errorCode) {
                loaded.countDown();
            }
        });
        loader.loadAds(4, false);
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        HiAdModel model = new HiAdModel();
        // The model's type comes from AdManager, based on the ad's creative type.
        model.setType(AdManager.getInstance().getAdType(ads.get(0).getCreativeType()));
        model.setNativeAd(ads.get(0));
        return model;
    }

    static void playable(HiAdModel ad, int duration) {
        // Registers the given duration and a 100 ms preparation delay for the ad's video download
        // URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ad.getNativeAd().getVideoInfo().getVideoDownloadUrl()),
                new ShadowMediaPlayer.MediaInfo(duration, 100));
    }

    static void idleFor(long millis) {
        // Advances the main looper's clock, running every message due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitFor(BooleanSupplier condition) {
        // Checks up to 50 times, with 100 ms of looper time between checks, which is 5 s of
        // simulated time, then asserts the condition once more.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            idleFor(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
