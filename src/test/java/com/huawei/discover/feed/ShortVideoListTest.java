/*
 * Checks that ShortVideoDataLoader turns the news server's short-video card list into NewsModel
 * items with video addresses. It also checks that a second loadVideos call made while the first is
 * still running sends nothing. The callback collects each delivered list into a shared list and
 * fails the test on any reported failure. The test then waits long enough for a second answer to
 * arrive before counting the answers.
 */
package com.huawei.discover.feed;

import static com.huawei.discover.feed.DiscoverTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.discover.feed.news.service.bean.NewsModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.NewsListCallback2;
import unnamed.ShortVideoDataLoader;

import standin.NewsStandIn;
import standin.StandIns;

/**
 * The short-video page's list from the news server's short-video card list.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoListTest {
    /**
     * Runs once before the test; the loader's request depends on what StandIns.startAll sets up.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        StandIns.startAll();
    }

    /**
     * The videos come parsed, with their addresses; while a request runs, another is not sent.
     */
    @Test
    public void theListLoadsTheShortVideosOneRequestAtATime() {
        // A synchronized list, so that adds from the loader's callback and the test's reads do not
        // race, whichever thread the callback comes on.
        List<List<NewsModel>> shown = Collections.synchronizedList(new ArrayList<>());
        ShortVideoDataLoader loader = new ShortVideoDataLoader(new NewsListCallback2() {
            @Override
            public void showLoadedVideos(List<NewsModel> models) {
                shown.add(models);
            }

            @Override
            public void showLoadedFailed(int errorCode) {
                // Any failure code fails the test at once, with the code in the message.
                throw new AssertionError("failed " + errorCode);
            }

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadEnd() {
            }

            @Override
            public void onNetworkError() {
            }

            @Override
            public void onEmptyData() {
            }

            @Override
            public void onRefreshFinished() {
            }
        });
        loader.loadVideos("sv002", "cp5");
        // This second call is made while the first request is still in flight, so the loader must
        // drop it.
        loader.loadVideos("sv002", "cp5");
        waitFor(() -> !shown.isEmpty());

        List<String> ids = new ArrayList<>();
        for (NewsModel model : shown.get(0)) {
            ids.add(model.getNewsId());
            // Each video's address ends in video/<its id>.mp4.
            assertTrue(model.getVideoUrl().endsWith("video/" + model.getNewsId() + ".mp4"));
        }
        // The ids, in order, must equal NewsStandIn.lastCards; the first is sv003, not the sv002
        // passed in.
        assertEquals(NewsStandIn.lastCards, ids);
        assertEquals("sv003", ids.get(0));
        // the second request was never sent: no second answer comes
        waitFor(() -> {
            sleep();
            return true;
        });
        assertEquals(1, shown.size());
    }

    /**
     * Turns an interrupt into an IllegalStateException, so the lambda that calls it need not
     * declare a checked exception.
     */
    private static void sleep() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
