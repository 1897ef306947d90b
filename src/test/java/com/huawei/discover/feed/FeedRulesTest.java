/*
 * Robolectric tests for the feed rules below the news list: the repository's filters, the retry
 * for big-image cards, how a failed or rejected reply is told apart, the bodies of feedback
 * requests and the offline news store. Before each test, one Handler is registered as the only
 * listener for message ids 1300, 1301 and 1302. It records a copy of every message it gets, so
 * after the main looper is idled a test can ask whether a given what/arg1 pair arrived. Each test
 * builds its own NewsModel objects through the helpers at the end. The retry test puts
 * NewsCloudService's static retry settings back before it ends.
 */
package com.huawei.discover.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.discover.RouterContext;
import com.huawei.discover.feed.news.service.bean.CardListParams;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.UnlikeLabel;
import com.huawei.discover.library.base.utils.NetworkUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.NewsStandIn;
import standin.StandIns;
import unnamed.AdRequestLoader;
import unnamed.FeedsRepository;
import unnamed.HandlerRegistry;
import unnamed.ItemType;
import unnamed.NewsCloseStrategy;
import unnamed.NewsCloudService;
import unnamed.NewsDao;
import unnamed.NewsListResponseHandler;
import unnamed.NewsUtil;
import unnamed.ResultCallback3;

/**
 * The rules under the news list: what the reply must hold, the filters, the feedback bodies and
 * the offline store.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty list.
     */
    private final List<Message> messages = new ArrayList<>();

    private final Handler bus = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The copy is needed because the looper may recycle the original message once
            // handleMessage returns.
            messages.add(Message.obtain(msg));
        }
    };

    @BeforeClass
    public static void startServers() throws Exception {
        // Static and run once per class, so every test in the class uses the same running servers.
        StandIns.startAll();
    }

    @Before
    public void listen() {
        RouterContext.useCurrentApplication();
        for (int what : new int[]{1300, 1301, 1302}) {
            // the news lists of earlier tests' screens, never closed, would hear them too
            HandlerRegistry.MessageDispatcherHolder.INSTANCE.handlerLists.remove(what);
            // Because the id was just cleared, bus is the only handler for it.
            HandlerRegistry.MessageDispatcherHolder.INSTANCE.registerHandler(what, bus);
        }
    }

    @Test
    public void filtersDropTopNewsUnlistedCategoriesBlacklistsDuplicatesAndVideoPages() {
        // No loader is given; this test calls only the five filters.
        FeedsRepository repository = new FeedsRepository(null);
        // Only the first "keep1" and "keep2" are expected to survive. The others are a topNews
        // card, an unlisted category, blacklisted category, source and tag values, a page under
        // URL_VIDEO_HTML, and a repeated id.
        List<NewsModel> news = new ArrayList<>(Arrays.asList(
                news("keep1", "科技", "新华快讯", null, "http://v/1.mp4"),
                news("top", "topNews", "新华快讯", null, ""),
                news("unlisted", "星座", "新华快讯", null, ""),
                news("blackCategory", "科技/彩票", "新华快讯", null, ""),
                news("blackSource", "财经", "某营销号", null, ""),
                news("blackTag", "体育", "新华快讯", "热门,军事", ""),
                news("videoPage", "体育", "新华快讯", null, NetworkUtils.getProperty("URL_VIDEO_HTML") + "9.html"),
                news("keep1", "科技", "新华快讯", null, ""),
                news("keep2", "社会,汽车", "新华快讯", "本地", "")));
        // Each filter changes the same list in place, one after another, and the assertion reads
        // that list.
        repository.filterTopNews(news);
        repository.filterNewsByWhiteList(news);
        repository.filterNewsByTag(news);
        repository.filterDuplicateData(news);
        repository.filterErrorVideo(news);
        assertEquals(Arrays.asList("keep1", "keep2"), ids(news));
    }

    @Test
    public void aPageShortOfBigCardsAsksAgainForBigCardsUntilFiveRetriesFail() {
        FeedsRepository repository = new FeedsRepository(new AdRequestLoader());
        // Eight cards on the page: two big-image cards and six right-image cards.
        List<NewsModel> page = new ArrayList<>();
        page.add(card("b1", ItemType.ITEM_TYPE_NEWS_BIG_IMG.value));
        page.add(card("b2", ItemType.ITEM_TYPE_NEWS_BIG_IMG.value));
        for (int i = 0; i < 6; i++) {
            page.add(card("s" + i, ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value));
        }
        // After this page for type 3, the next request built for type 3 is expected to ask only
        // for the big-image template, with 5 cards per page.
        repository.collectSmallAndBigNews(3, page);
        CardListParams.Style retry = NewsCloudService.buildCardListParams(3).getStyle();
        assertEquals(Arrays.asList(String.valueOf(ItemType.ITEM_TYPE_NEWS_BIG_IMG.value)), retry.getTemplate());
        assertEquals(5, retry.getPageSize());

        FeedsRepository retried = new FeedsRepository(new AdRequestLoader());
        // Six tries is past the five allowed, so this repository is expected to stop asking and
        // post 1301 with arg1 4 instead.
        retried.retryCount = 6;
        retried.collectSmallAndBigNews(4, new ArrayList<>(Arrays.asList(card("b3", ItemType.ITEM_TYPE_NEWS_BIG_IMG.value))));
        // Posted messages reach bus only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received(1301, 4));
        // Puts the static retry settings at -1 and 15, so tests that run later don't build their
        // requests with this test's values.
        NewsCloudService.setRetryDataType(-1);
        NewsCloudService.setRetryPageSize(15);
    }

    @Test
    public void aRejectedCountryIsToldApartFromAFailedRequest() {
        FeedsRepository repository = new FeedsRepository(new AdRequestLoader());
        // Only failures are passed on, to handleOverseasResult with type 3.
        NewsListResponseHandler reply = new NewsListResponseHandler("1", new ResultCallback3() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(int errorCode) {
                FeedsRepository.handleOverseasResult(repository, errorCode, 3);
            }
        });
        // A reply whose body carries code "200700003", then a 503 with an empty body; the test
        // expects both 1302 and 1301 for type 3, so the two replies end in different outcomes.
        reply.onSuccess(200, "{\"code\":\"200700003\",\"desc\":\"region not supported\"}");
        reply.onFailure(503, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received(1302, 3));
        assertTrue(received(1301, 3));
        // The flag is read from the app's private preferences; false is the answer when it was
        // never written.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("com.huawei.discover", Context.MODE_PRIVATE)
                .getBoolean("oversea_country_supporttag", false));
    }

    @Test
    public void feedbackBodiesCarryTheCardTheActionAndTheReasons() {
        // NewsStandIn.feedbacks is static and kept across tests, so its current size marks where
        // this test's two bodies begin.
        int before = NewsStandIn.feedbacks.size();
        NewsModel model = news("news007", "科技", "新华快讯", null, "");
        model.setCpId("cp2");
        UnlikeLabel quality = new UnlikeLabel();
        quality.setLabelName("内容质量差");
        UnlikeLabel topic = new UnlikeLabel();
        topic.setLabelName("不想看科技");
        // The two label names are expected to come out as action 4, joined by a comma.
        new NewsCloseStrategy(RuntimeEnvironment.getApplication(), model, null).showLabels(Arrays.asList(quality, topic));
        // The info JSON is expected to come back unchanged as a string, under action 1.
        NewsUtil.sendFeedbackAction("1", "cp2", "news007", "{\"duration\":-1,\"pos\":3}");
        // Sending does not finish in this thread, so the test waits until both new bodies have
        // arrived.
        DiscoverTabTest.waitFor(() -> NewsStandIn.feedbacks.size() >= before + 2);

        List<String> infos = new ArrayList<>();
        // The two bodies may arrive in either order, so each is turned into "action:info" and
        // checked with contains.
        for (String body : NewsStandIn.feedbacks.subList(before, before + 2)) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            assertEquals("2", request.get("cmdId").getAsString());
            assertEquals("3", request.get("channelId").getAsString());
            JsonObject action = DiscoverTabTest.feedbackAction(body);
            assertEquals("news007", action.get("cardId").getAsString());
            assertEquals("cp2", action.get("cpId").getAsString());
            infos.add(action.get("action").getAsString() + ":" + action.get("info").getAsString());
        }
        assertTrue(infos.contains("4:内容质量差,不想看科技"));
        assertTrue(infos.contains("1:{\"duration\":-1,\"pos\":3}"));
    }

    @Test
    public void theStoreKeepsTheLastPageLoadMoreAddsToItAndTopNewsReplaceTheStuckOnes() {
        Context context = RuntimeEnvironment.getApplication();
        AdRequestLoader loader = new AdRequestLoader();
        // The store starts with a sticky topNews card and an ordinary one.
        NewsModel stuck = news("stuck", "topNews", "新华快讯", null, "");
        stuck.setStick(NewsModel.STATE_IS_STICKY);
        NewsDao.insertNews(context, Arrays.asList(stuck, news("old", "科技", "新华快讯", null, "")), false);

        // A type 3 refresh with no top news replaces the stored page but keeps the sticky card
        // first: [stuck, a].
        loader.refreshTaskDone(3, list(news("a", "科技", "新华快讯", null, "")), null);
        assertEquals(Arrays.asList("stuck", "a"), ids(NewsDao.getNewsList(context)));
        // Type 4 adds to the stored page: [stuck, a, b].
        loader.refreshTaskDone(4, list(news("b", "科技", "新华快讯", null, "")), null);
        assertEquals(Arrays.asList("stuck", "a", "b"), ids(NewsDao.getNewsList(context)));
        NewsModel top = news("top", "topNews", "新华快讯", null, "");
        top.setStick(NewsModel.STATE_IS_STICKY);
        // When type 3 brings top news, the old sticky card goes too: [top, c].
        loader.refreshTaskDone(3, list(news("c", "科技", "新华快讯", null, "")), list(top));
        assertEquals(Arrays.asList("top", "c"), ids(NewsDao.getNewsList(context)));
        // the next request names the newest stored news by its publish time
        NewsModel earlier = news("earlier", "科技", "新华快讯", null, "");
        earlier.setPublishTime("2024-05-03 18:00:00");
        NewsModel later = news("later", "科技", "新华快讯", null, "");
        later.setPublishTime("2024-05-04 09:30:00");
        // The later of the two publish times is expected to be kept for the next request.
        loader.refreshTaskDone(4, new ArrayList<>(Arrays.asList(earlier, later)), null);
        assertEquals("2024-05-04 09:30:00", NewsCloudService.getLatestPublishTime());

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received(1300, 3) && received(1300, 4));
        // After all the refreshes, a sticky row is still stored.
        assertFalse(NewsDao.queryStickNews(context).isEmpty());
    }

    /**
     * Whether the bus carried the message with the refresh type.
     */
    private boolean received(int what, int type) {
        // Matches on what and arg1 only, across every message recorded in this test.
        for (Message message : messages) {
            if (message.what == what && message.arg1 == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wrapped in an ArrayList so the list can grow or shrink, which a list from Arrays.asList
     * alone cannot.
     */
    private static List<NewsModel> list(NewsModel model) {
        return new ArrayList<>(Arrays.asList(model));
    }

    /**
     * The title repeats the id and the channel is always "3"; a null tag is not set, so the model
     * keeps its own default.
     */
    private static NewsModel news(String id, String category, String source, String tag, String videoUrl) {
        NewsModel model = new NewsModel();
        model.setNewsId(id);
        model.setNewsTitle(id);
        model.setChannelId("3");
        model.setCategory(category);
        model.setSource(source);
        if (tag != null) {
            model.setTag(tag);
        }
        model.setVideoUrl(videoUrl);
        return model;
    }

    /**
     * The same category and source as a kept card, plus a picture URL made from the id.
     */
    private static NewsModel card(String id, int template) {
        NewsModel model = news(id, "科技", "新华快讯", null, "");
        model.setTemplate(template);
        model.setPic1("http://news.feed.invalid/news/img/" + id + ".png");
        return model;
    }

    /**
     * Ids in list order, with repeats kept.
     */
    private static List<String> ids(List<NewsModel> models) {
        List<String> ids = new ArrayList<>();
        for (NewsModel model : models) {
            ids.add(model.getNewsId());
        }
        return ids;
    }
}
