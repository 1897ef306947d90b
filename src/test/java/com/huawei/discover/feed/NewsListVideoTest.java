package com.huawei.discover.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.MainActivity;
import com.huawei.discover.RouterContext;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.view.NewsRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.UUID;

import unnamed.ItemType;
import unnamed.NewsUtil;
import unnamed.Reporter;
import unnamed.VideoCardViewHolder;

import standin.StandIns;

/**
 * Video cards of the Discover list: they play while on screen, through the ads SDK's video view.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListVideoTest {
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.startAll();
    }

    @Before
    public void useThisApplication() {
        RouterContext.useCurrentApplication();
        Reporter.ReportSink.instance.context = RuntimeEnvironment.getApplication();
        Reporter.ReportSink.instance.netStateReceiver = null;
    }

    @Test
    public void aVideoCardPlaysOnScreenStopsOffScreenAndPlaysAgain() {
        // a device of its own on its first refresh: its page is the stand-in's second one, with a
        // video card
        NewsUtil.oaid = "news-list-video-" + UUID.randomUUID();
        NewsUtil.refreshTimes = 1;
        MainActivity main = DiscoverTabTest.openMain();
        NewsRecyclerView news = DiscoverTabTest.globalOf(main).newsRecyclerView;
        DiscoverTabTest.waitFor(() -> videoPosition(news) >= 0);
        int position = videoPosition(news);
        NewsModel video = news.adapter.getItem(position);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getVideoUrl()),
                new ShadowMediaPlayer.MediaInfo(20000, 100));

        RecyclerView list = news.recyclerView;
        list.scrollToPosition(position);
        DiscoverTabTest.idle();
        VideoCardViewHolder card = (VideoCardViewHolder) list.findViewHolderForAdapterPosition(position);
        DiscoverTabTest.waitFor(() -> card.videoView.videoView.isPlaying());
        assertEquals(View.VISIBLE, card.videoView.soundCheckBox.getVisibility());

        list.scrollToPosition(news.adapter.getItemCount() - 1);
        DiscoverTabTest.idle();
        assertFalse(card.videoView.videoView.isPlaying());
        assertFalse(card.videoView.isPlaying);

        list.scrollToPosition(position);
        DiscoverTabTest.idle();
        VideoCardViewHolder again = (VideoCardViewHolder) list.findViewHolderForAdapterPosition(position);
        DiscoverTabTest.waitFor(() -> again.videoView.videoView.isPlaying());
        assertTrue(again.videoView.isPlaying);
    }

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
