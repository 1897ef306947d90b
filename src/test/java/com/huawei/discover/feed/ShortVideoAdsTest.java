package com.huawei.discover.feed;

import static com.huawei.discover.feed.DiscoverTabTest.globalOf;
import static com.huawei.discover.feed.DiscoverTabTest.idle;
import static com.huawei.discover.feed.DiscoverTabTest.openMain;
import static com.huawei.discover.feed.DiscoverTabTest.tap;
import static com.huawei.discover.feed.DiscoverTabTest.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.MainActivity;
import com.huawei.discover.RouterContext;
import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.feed.news.view.NewsRecyclerView;
import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;
import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.AppDownloadButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandIns;
import unnamed.InListVideoViewHolder;
import unnamed.ItemType;
import unnamed.Reporter;
import unnamed.ShortVideoAdBase;
import unnamed.ShortVideoAdapter;
import unnamed.ShortVideoPlayer;
import unnamed.StyleCpQueryCallback;

/**
 * The ads of the short-video list: the templates of the news stand-in's style reply, the ads of
 * their slots from the ads stand-in, in the list and after the videos at the templates' positions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SourcelessMediaPlayer.class)
public class ShortVideoAdsTest {
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.startAll();
    }

    @Test
    public void theInListVideoAdOffersItsAppAndNotInterestedRemovesIt() {
        ShortVideoPageActivity page = openPage();
        ShortVideoAdapter adapter = ShortVideoPageActivity.getAdapter(page);
        waitFor(() -> adapter.getModelCount() > 1);
        // the stand-in's templates: the video ad at 6, an after-ad on the video at 1
        NewsModel ad = adapter.models.get(6);
        assertEquals("新款运动耳机 视频广告", ad.getNewsTitle());
        assertEquals(3, adapter.getItemViewType(6));
        assertNotNull(adapter.models.get(1).getAfterAd());

        // the user scrolls down the list to the ad; its bar is not the selected one before it is
        boolean seenComing = false;
        for (int i = 0; i < 50 && adapter.selectedPosition != 6; i++) {
            page.recyclerView.scrollBy(0, 100);
            idle();
            RecyclerView.ViewHolder coming = page.recyclerView.findViewHolderForAdapterPosition(6);
            if (coming != null && adapter.selectedPosition != 6) {
                assertFalse(((InListVideoViewHolder) coming).adInfoView.currentSelected);
                seenComing = true;
            }
        }
        assertTrue(seenComing);
        assertEquals(6, adapter.selectedPosition);
        InListVideoViewHolder holder = (InListVideoViewHolder) page.recyclerView.findViewHolderForAdapterPosition(6);
        AppDownloadButton button = holder.adInfoView.getAdDownloadBt();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("下载", button.getText().toString());
        // Robolectric's phone is on mobile data: the page asks first
        tap(button);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(AppStatus.DOWNLOAD, button.getStatus());

        tap(holder.adInfoView.getMoreIv());
        idle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.short_video_unlike));
        idle();
        assertFalse(adapter.models.contains(ad));
    }

    /**
     * Only ad slots with an id are loaded; the templates are kept as the reply gave them.
     */
    @Test
    public void onlyAdSlotsWithAnIdAreLoaded() {
        ShortVideoAdBase base = inList();
        List<NewsStyle> reply = List.of(style(1, null, 0), style(2, "slot_a", 4), style(2, "", 5),
                style(2, null, 6), style(1, "slot_b", 7), style(2, "slot_c", 2));
        new StyleCpQueryCallback(base, "time").onSuccess(reply);
        assertEquals(List.of("slot_c", "slot_a"), base.adIds);
    }

    /**
     * Each ad goes to its template's position in the whole list, whichever part of the list holds
     * it; an ad whose position is further on waits for its part.
     */
    @Test
    public void adsGoToTheirPositionsInTheWholeList() throws Exception {
        ShortVideoAdBase base = inList();
        base.applyTemplates(List.of(style(2, "late", 7), style(2, "second", 3), style(2, "first", 1)));
        Map<String, List<INativeAd>> loaded = new HashMap<>();
        for (String slot : new String[] {"first", "second", "late"}) {
            loaded.put(slot, List.of(INativeAd.Converter.deserialization(
                    "{\"title\": \"" + slot + "\", \"creativeType\": 3}")));
        }
        base.onAdsLoaded(loaded);

        // the list's first part: the opened video (0) is already shown, videos 1 to 4 come
        List<NewsModel> part = videos(1, 4);
        base.placeAds(part, 1);
        assertEquals(List.of("first", "v1", "second", "v2", "v3", "v4"), titles(part));
        // the next part starts at 7, where the last ad goes
        part = videos(5, 6);
        base.placeAds(part, 7);
        assertEquals(List.of("late", "v5", "v6"), titles(part));
    }

    private static ShortVideoAdBase inList() {
        return new ShortVideoAdBase(String.valueOf(ItemType.SHORT_VIDEO_IN_LIST_AD.value)) {
            @Override
            public void placeAd(List<NewsModel> models, int index, HiAdModel ad) {
                models.add(index, ad);
            }
        };
    }

    private static NewsStyle style(int type, String slot, int order) {
        NewsStyle style = new NewsStyle();
        style.setType(type);
        style.setStyleAdid(slot);
        style.setOrder(order);
        return style;
    }

    private static List<NewsModel> videos(int from, int to) {
        List<NewsModel> videos = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            NewsModel video = new NewsModel();
            video.setNewsTitle("v" + i);
            videos.add(video);
        }
        return videos;
    }

    private static List<String> titles(List<NewsModel> models) {
        List<String> titles = new ArrayList<>();
        for (NewsModel model : models) {
            titles.add(model.getNewsTitle());
        }
        return titles;
    }

    /**
     * The short-video page, opened from the first card of the Discover tab, marked as the news
     * server marks a video card.
     */
    private static ShortVideoPageActivity openPage() {
        RouterContext.useCurrentApplication();
        Reporter.ReportSink.instance.context = RuntimeEnvironment.getApplication();
        Reporter.ReportSink.instance.netStateReceiver = null;
        ShortVideoPlayer.getInstance().release();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = openMain();
        NewsRecyclerView news = globalOf(main).newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        news.adapter.getItem(0).setType(ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value);
        tap(news.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        ShortVideoPageActivity page = Robolectric.buildActivity(ShortVideoPageActivity.class, started)
                .setup().get();
        idle();
        return page;
    }
}
