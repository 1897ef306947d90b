/*
 * Opens MainActivity through Robolectric against the news server started by StandIns and works the
 * Discover tab's global and local fragments by reaching into their fields. Loads answered from
 * other threads are awaited with waitFor, which runs main-looper time and real sleeps in turns.
 * Shown cards are checked against the page ids in NewsStandIn.lastCards and the card file through
 * assertShownAsServed. Reported actions are checked against the request bodies
 * NewsStandIn.feedbacks records, read by feedbackAction. Server state is shared by all tests, so
 * feedback counts are taken before an action and the new bodies are read from that index on.
 */
package com.huawei.discover.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.webkit.WebResourceRequest;

import com.huawei.discover.MainActivity;
import com.huawei.discover.RouterContext;
import com.huawei.discover.me.ui.PersonalizedActivity;
import com.huawei.discover.feed.common.ui.LocalNewsWebViewActivity;
import com.huawei.discover.feed.common.ui.WebviewActivity;
import com.huawei.discover.feed.news.fragment.NewsDetailFragment;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.ui.GlobalDiscoverFragment;
import com.huawei.discover.feed.news.ui.LocalDiscoverFragment;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;
import com.huawei.discover.feed.news.ui.NewsDetailWebActivity;
import com.huawei.discover.feed.news.view.NewsRecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.CommonUtil;
import unnamed.FeedsRepository;
import unnamed.ItemType;
import unnamed.LabelView;
import unnamed.NewsRecommendAdapter;
import unnamed.Reporter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.NewsStandIn;
import standin.StandInServer;
import standin.StandIns;

/**
 * The Discover tab from the main screen against the news stand-in: the global list and what a
 * person does with its cards.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    @BeforeClass
    public static void startServers() throws Exception {
        // Started once for the class; the timeline test calls startAll again only to read the base
        // URL.
        StandIns.startAll();
    }

    /**
     * The router and the app's shared receiver manager keep the application they were first built
     * with; each test runs in a new one.
     */
    @Before
    public void useThisApplication() {
        RouterContext.useCurrentApplication();
        Reporter.ReportSink.instance.context = RuntimeEnvironment.getApplication();
        Reporter.ReportSink.instance.netStateReceiver = null;
    }

    @Test
    public void firstLoadAndLoadMoreShowTheServedCardsInOrder() throws Exception {
        // openMain marks the protocol as agreed and idles once; the cards arrive later, hence the
        // wait.
        NewsRecyclerView news = openGlobalNews().newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        // lastCards is the id list of the page most recently served, in served order.
        assertShownAsServed(newsIds(news.adapter.newsList), NewsStandIn.lastCards);

        // getItemCount counts models, and a block of small cards is one model, so before marks
        // where the appended models start.
        int before = news.adapter.getItemCount();
        news.recyclerView.loadMore();
        waitFor(() -> news.adapter.getItemCount() > before);
        // Only the models added by load more are compared, against the page served for that
        // request.
        assertShownAsServed(newsIds(news.adapter.newsList.subList(before, news.adapter.getItemCount())),
                NewsStandIn.lastCards);
    }

    @Test
    public void pullToRefreshReplacesTheListWithANewPage() throws Exception {
        GlobalDiscoverFragment global = openGlobalNews();
        NewsRecyclerView news = global.newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        List<String> first = NewsStandIn.lastCards;
        pull(global.refreshLayout);
        // the page served for the pull, kept: a later list request of the app replaces lastCards
        List<List<String>> served = new ArrayList<>(Collections.singletonList(first));
        // The wait ends once a page other than the first was served and the list's first id
        // belongs to it, so the list was replaced, not merely kept.
        waitFor(() -> {
            served.set(0, NewsStandIn.lastCards);
            return served.get(0) != first && !newsIds(news.adapter.newsList).isEmpty()
                    && served.get(0).contains(newsIds(news.adapter.newsList).get(0));
        });
        assertShownAsServed(newsIds(news.adapter.newsList), served.get(0));
    }

    @Test
    public void offlineTheListShowsTheNewsStoredLastTime() {
        NewsRecyclerView online = openGlobalNews().newsRecyclerView;
        waitFor(() -> online.adapter.getItemCount() > 0);
        List<String> bigShown = new ArrayList<>();
        for (NewsModel model : online.adapter.newsList) {
            // Only big-image cards are kept, in list order, since only single cards are expected
            // back offline.
            if (model.getTemplate() == ItemType.ITEM_TYPE_NEWS_BIG_IMG.value) {
                bigShown.add(model.getNewsId());
            }
        }

        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A fresh main screen, so the list loads again, this time offline.
        GlobalDiscoverFragment offline = openGlobalNews();
        NewsRecyclerView news = offline.newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        // the single cards of the last page are stored; the blocks of small cards are not
        assertEquals(bigShown, newsIds(news.adapter.newsList));
    }

    @Test
    public void aCardOpensItsPageAndReportsTheClick() {
        MainActivity main = openMain();
        NewsRecyclerView news = globalOf(main).newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        NewsModel first = news.adapter.getItem(0);
        // which card comes first depends on the pages served before (other tests open the tab too)
        first.setMultiUrlDistribution(null);
        // The count before the tap; the tap's body is then the one at this index.
        int feedbacks = NewsStandIn.feedbacks.size();
        tap(news.recyclerView.findViewHolderForAdapterPosition(0).itemView);

        // Read from the activity's shadow, which records what it started.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(first.getNewsUrl(), started.getStringExtra("url"));
        waitFor(() -> NewsStandIn.feedbacks.size() > feedbacks);
        JsonObject action = feedbackAction(NewsStandIn.feedbacks.get(feedbacks));
        // Action "1" with the card's id is the body the card click sends.
        assertEquals("1", action.get("action").getAsString());
        assertEquals(first.getNewsId(), action.get("cardId").getAsString());

        // Building the started activity from the intent checks that its WebView loads the card's
        // URL.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        assertEquals(first.getNewsUrl(), shadowOf(page.webView2).getLastLoadedUrl());
    }

    @Test
    public void aMultiPageCardOpensWithRelatedNewsWhereDislikingRemovesAndReports() {
        MainActivity main = openMain();
        NewsRecyclerView news = globalOf(main).newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        NewsModel card = news.adapter.getItem(0);
        // With "1", the tap opens NewWebViewActivity instead of WebviewActivity.
        card.setMultiUrlDistribution("1");
        tap(news.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), started.getComponent().getClassName());

        NewWebViewActivity page = Robolectric.buildActivity(NewWebViewActivity.class, started).setup().get();
        // Loading progress of 100 through the chrome client is what lets the related list appear;
        // the test waits for it.
        shadowOf(page.webView2).getWebChromeClient().onProgressChanged(page.webView2, 100);
        waitFor(() -> page.recommendView.getVisibility() == View.VISIBLE);
        RecyclerView list = page.recommendView.recyclerView;
        // the bottom ad, the title row, then the related news with the related ad in its style's place
        NewsRecommendAdapter adapter = (NewsRecommendAdapter) list.getAdapter();
        // Seven items: the bottom ad at 0, the title row at 1, the related ad at 4, and related
        // news at 2, 3, 5 and 6.
        assertEquals(7, adapter.getItemCount());
        assertTrue(adapter.getNews(0).isAd());
        assertEquals(ItemType.ITEM_TYPE_NEWS_TITLE.value, adapter.getNews(1).getType());
        assertTrue(adapter.getNews(4).isAd());

        // Width 320 exactly, height unspecified (a spec of 0), then layout at the measured height,
        // so holders are bound for findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 320, list.getMeasuredHeight());
        // the bottom ad and the related ad show their pictures
        for (int position : new int[]{0, 4}) {
            ImageView picture = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.news_img_iv);
            assertEquals(View.VISIBLE, picture.getVisibility());
            assertTrue(adapter.getNews(position).getPic1().startsWith("http"));
        }
        // The first related news, right after the title row.
        NewsModel related = adapter.getNews(2);
        int feedbacks = NewsStandIn.feedbacks.size();
        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.news_unlike_layout));
        // The dislike popup is the application's latest popup window, cast to the app's LabelView.
        LabelView popup = (LabelView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // One label per provider entry of the news.
        assertEquals(related.provider().size(), popup.labelFlow.getChildCount());
        // Choose the first label, confirm, and idle so the removal and toast run.
        popup.labelFlow.getChildAt(0).performClick();
        popup.confirmButton.performClick();
        idle();

        // Seven items down to six: the disliked news is gone.
        assertEquals(6, adapter.getItemCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feed_toast_dislikenews),
                ShadowToast.getTextOfLatestToast());
        waitFor(() -> NewsStandIn.feedbacks.size() > feedbacks);
        // The newest recorded body is read; action "4" carries the card id and the chosen label's
        // name as info.
        JsonObject action = feedbackAction(NewsStandIn.feedbacks.get(NewsStandIn.feedbacks.size() - 1));
        assertEquals("4", action.get("action").getAsString());
        assertEquals(related.getNewsId(), action.get("cardId").getAsString());
        assertEquals(related.provider().get(0).getLabelName(), action.get("info").getAsString());

        // a related news opens in the same page, with the news related to it below
        NewsModel next = adapter.getNews(2);
        next.setMultiUrlDistribution("1");
        // Measured and laid out again, so the holder at 2 is bound to the new item.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 320, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(2).itemView);
        // A second full load brings the list related to the opened news.
        shadowOf(page.webView2).getWebChromeClient().onProgressChanged(page.webView2, 100);
        waitFor(() -> page.recommendView.getVisibility() == View.VISIBLE);
        NewsRecommendAdapter nextAdapter = (NewsRecommendAdapter) list.getAdapter();
        // The opened news is not listed among its own related news.
        for (int position = 0; position < nextAdapter.getItemCount(); position++) {
            assertNotEquals(next.getNewsId(), nextAdapter.getNews(position).getNewsId());
        }
        // back shows the first news again
        shadowOf(page.webView2).setCanGoBack(true);
        page.goBack();
        shadowOf(page.webView2).getWebChromeClient().onProgressChanged(page.webView2, 100);
        // After the reload, the page's newId is the first card's id again.
        assertEquals(card.getNewsId(), page.newId);
    }

    @Test
    public void theDetailPageSharesThroughItsMenu() {
        MainActivity main = openMain();
        NewsRecyclerView news = globalOf(main).newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        NewsModel card = news.adapter.getItem(0);
        tap(news.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        page.moreIcon.performClick();
        // The menu is a popup window; the share item is found in its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // All four share choices are visible.
        for (int choice : new int[]{R.id.weixin_layout, R.id.weixin_zone_layout, R.id.more_layout, R.id.cancel_layout}) {
            assertEquals(View.VISIBLE, dialog.findViewById(choice).getVisibility());
        }
        int feedbacks = NewsStandIn.feedbacks.size();
        // The "more" choice hands the text to the system chooser.
        dialog.findViewById(R.id.more_layout).performClick();

        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, the platform line separator, then the URL.
        assertEquals(card.getNewsTitle() + System.lineSeparator() + card.getNewsUrl(),
                send.getStringExtra(Intent.EXTRA_TEXT));
        waitFor(() -> NewsStandIn.feedbacks.size() > feedbacks);
        JsonObject action = feedbackAction(NewsStandIn.feedbacks.get(feedbacks));
        // Sharing by "more" is reported as action "8" with info "4".
        assertEquals("8", action.get("action").getAsString());
        assertEquals("4", action.get("info").getAsString());
    }

    @Test
    public void theTopicTimelineShowsItsDatesAndTheChosenNews() throws IOException {
        // The topic is picked by its id and the news to show by its newsId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailWebActivity.class)
                .putExtra("id", "subject001").putExtra("newsId", "topic001c");
        ActivityController<NewsDetailWebActivity> controller = Robolectric.buildActivity(NewsDetailWebActivity.class, intent).setup();
        NewsDetailWebActivity timeline = controller.get();
        idle();
        // Four dates; the chosen news is the third, so both the pager and the date adapter sit at
        // index 2.
        assertEquals(4, timeline.dateRecyclerView.dateAdapter.getItemCount());
        assertEquals(2, timeline.viewPager.getCurrentItem());
        assertEquals(2, timeline.dateRecyclerView.dateAdapter.selectedPosition);
        // The shown page is the NewsDetailFragment whose index is 2.
        NewsDetailFragment shown = (NewsDetailFragment) timeline.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewsDetailFragment && ((NewsDetailFragment) f).index == 2)
                .findFirst().get();
        assertEquals("http://news.feed.invalid/news/page/topic001c.html", shadowOf(shown.webView).getLastLoadedUrl());
        // the news server has the page
        HttpURLConnection page = (HttpURLConnection) new URL(StandIns.startAll().baseUrl() + "news/page/topic001c.html")
                .openConnection();
        assertEquals(200, page.getResponseCode());

        // Choosing the first date moves the pager to page 0.
        timeline.onValueChanged(0);
        assertEquals(0, timeline.viewPager.getCurrentItem());

        // turning the phone rebuilds the pages with their places
        controller.recreate();
        idle();
        // After recreation, a page with index 1 is present among the restored fragments.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NewsDetailFragment && ((NewsDetailFragment) f).index == 1));
    }

    @Test
    public void localNewsLoadsItsPageAndOpensWebLinksInsideTheApp() {
        MainActivity main = openMain();
        // Tab 0 of the main screen is the DiscoverFragment; its cached fragment 1 is the local
        // tab, 0 the global one.
        LocalDiscoverFragment local = (LocalDiscoverFragment)
                ((DiscoverFragment) main.fragmentCache.get(0)).cachedFragments.get(1);
        // The local tab loads the address kept in the string resource.
        String address = main.getString(R.string.feed_local_news_url);
        assertEquals(address, shadowOf(local.webView).getLastLoadedUrl());

        WebResourceRequest link = new LinkRequest("http://news.feed.invalid/news/page/news001.html");
        // true means the WebView does not load the link itself; the app starts
        // LocalNewsWebViewActivity instead.
        assertTrue(shadowOf(local.webView).getWebViewClient().shouldOverrideUrlLoading(local.webView, link));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocalNewsWebViewActivity.class.getName(), started.getComponent().getClassName());
        LocalNewsWebViewActivity page = Robolectric.buildActivity(LocalNewsWebViewActivity.class, started).setup().get();
        assertEquals(link.getUrl().toString(), shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void thePersonalisationCardOpensThePersonalisePage() {
        // The count is static and survives earlier tests; at 0 the first page is expected to hold
        // the personalisation card at position 2.
        FeedsRepository.pullDownCount = 0;
        NewsRecyclerView news = openGlobalNews().newsRecyclerView;
        waitFor(() -> news.adapter.getItemCount() > 0);
        assertEquals(ItemType.ITEM_TYPE_HUMAN_SET.value, news.adapter.getItem(2).getType());
        // Scrolled and idled so the holder at position 2 is bound and laid out.
        news.recyclerView.scrollToPosition(2);
        idle();
        // The click goes to the card's background view, not its item view.
        news.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.background_view).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonalizedActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * A link the page asks the WebView to load.
     */
    static final class LinkRequest implements WebResourceRequest {
        private final Uri url;

        LinkRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        /**
         * Reported as a main-frame GET with a gesture, no redirect and no headers, like a tapped
         * link.
         */
        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return false;
        }

        @Override
        public boolean hasGesture() {
            return true;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return Collections.emptyMap();
        }
    }

    /**
     * What a pull on the layout ends in: its refresh listener is called.
     */
    static void pull(SmartRefreshLayout layout) throws Exception {
        // Reads the library's private mRefreshListener field; it throws NoSuchFieldException if
        // the field is renamed. Calling it skips the drag and its animation.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(layout)).onRefresh(layout);
    }

    static JsonObject feedbackAction(String body) {
        // Takes the first entry of data.actionList; a body with an empty list makes get(0) throw.
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("actionList").get(0).getAsJsonObject();
    }

    /**
     * A page shows the first 3 big and 6 small cards served, as big, 3 small, big, big, 3 small;
     * a topic of the timeline may take the place of the third small card of a block.
     */
    static void assertShownAsServed(List<String> shown, List<String> served) throws Exception {
        // Card templates are read from the card file: template 1 counts as big, any other value as
        // small.
        JsonArray cards = JsonParser.parseString(StandInServer.readData("news_cards.json")).getAsJsonArray();
        List<String> big = new ArrayList<>();
        List<String> small = new ArrayList<>();
        // Served order is kept; each id goes to the big or small list, and ids missing from the
        // file are dropped.
        for (String id : served) {
            for (JsonElement card : cards) {
                JsonObject object = card.getAsJsonObject();
                if (object.get("cardId").getAsString().equals(id)) {
                    (object.get("template").getAsInt() == 1 ? big : small).add(id);
                }
            }
        }
        // Nine ids: big 0, small 0 to 2, big 1 and 2, small 3 to 5; fewer than three big or six
        // small served makes get throw.
        List<String> expected = new ArrayList<>(Arrays.asList(big.get(0), small.get(0), small.get(1),
                small.get(2), big.get(1), big.get(2), small.get(3), small.get(4), small.get(5)));
        // shown comes from newsIds, which expands blocks into their small cards, so it is also
        // counted in cards.
        assertEquals(expected.size(), shown.size());
        for (int i = 0; i < expected.size(); i++) {
            // Ids starting with "topic" are skipped, since a topic may take the place of a small
            // card.
            if (!shown.get(i).startsWith("topic")) {
                assertEquals(expected.get(i), shown.get(i));
            }
        }
    }

    /**
     * Flattens models to news ids in list order.
     */
    static List<String> newsIds(List<NewsModel> models) {
        List<String> ids = new ArrayList<>();
        for (NewsModel model : models) {
            // A block with sub news adds only its subs' ids; a model with neither subs nor an id
            // adds nothing.
            if (model.getThreeSubNewsList() != null && !model.getThreeSubNewsList().isEmpty()) {
                for (NewsModel sub : model.getThreeSubNewsList()) {
                    ids.add(sub.getNewsId());
                }
            } else if (model.getNewsId() != null) {
                ids.add(model.getNewsId());
            }
        }
        return ids;
    }

    static MainActivity openMain() {
        // commit writes synchronously, so the flag is stored before MainActivity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putBoolean("protocol_agreement", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One idle runs the work posted during startup; loads from the server still need waitFor.
        idle();
        return main;
    }

    static GlobalDiscoverFragment globalOf(MainActivity main) {
        // The global tab is cached fragment 0 of the DiscoverFragment at main-screen tab 0.
        return (GlobalDiscoverFragment) ((DiscoverFragment) main.fragmentCache.get(0)).cachedFragments.get(0);
    }

    static GlobalDiscoverFragment openGlobalNews() {
        return globalOf(openMain());
    }

    /**
     * A tap, apart from the one before (the app ignores taps within half a second).
     */
    static void tap(View view) {
        // Zeroing the last click time keeps the half-second guard from dropping this tap.
        CommonUtil.lastClickTime = 0;
        view.performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        // Up to 100 rounds of 50 ms main-looper time plus a 50 ms real sleep, about five seconds.
        // The sleep lets threads outside the looper answer.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Wrapped so callers need not declare InterruptedException.
                throw new IllegalStateException(e);
            }
        }
        // A final idle, then one more check, so a result posted in the last round still counts.
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
