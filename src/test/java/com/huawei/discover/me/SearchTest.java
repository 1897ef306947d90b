/*
 * Robolectric tests of the web search page opened through the /me/act_search route: the search
 * box, its stored history, the news tab's loading and offline retry, and the web tab's URL and
 * link handling. Each search sets the input text and fires IME_ACTION_SEARCH, then drains the main
 * looper so loads have been issued before lastUrl reads them from the shadow WebView. History is
 * checked both in activity.historyWords and as its JSON form in the SEARCH_HISTORY_WORD_FILE
 * preferences. A server started once for the class supplies the base of the web tab's search URL.
 */
package com.huawei.discover.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.me.ui.SearchWebFragment;
import com.huawei.discover.me.ui.WebSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import standin.StandInServer;
import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Shared by the class; its baseUrl() plus websearch is the web tab's expected search address.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServers() throws IOException {
        server = StandIns.startAll();
    }


    private static WebSearchActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // The route only records the start; the intent is replayed into Robolectric and the looper
        // drained so the page's first posted work has run.
        ARouter.getInstance().build("/me/act_search").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        WebSearchActivity activity = Robolectric.buildActivity(WebSearchActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void search(WebSearchActivity activity, String word) {
        activity.searchInput.requestFocus();
        activity.searchInput.setText(word);
        // The editor action is the one the keyboard's search key sends, fired after focus and text
        // are in place.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static String stored() {
        // Returns the raw JSON array, or null when the history was never written or has been
        // cleared.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("SEARCH_HISTORY_WORD_FILE", Context.MODE_PRIVATE)
                .getString("SEARCH_HISTORY_WORD", null);
    }

    private static String lastUrl(android.webkit.WebView webView) {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static WebResourceRequest link(String url) {
        // A main-frame GET with a gesture and no headers, enough for onWebRequest to read its URL.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    @Test
    public void searchKeepsItsHistory() {
        // the app's search buttons send ACTION_WEB_SEARCH, which opens this page
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(Intent.ACTION_WEB_SEARCH), 0);
        // resolveActivity returns null if no activity handles ACTION_WEB_SEARCH, and this line
        // then fails.
        assertEquals(WebSearchActivity.class.getName(), target.activityInfo.name);

        WebSearchActivity activity = open();
        assertEquals(View.VISIBLE, activity.historyView.getVisibility());
        // Example: " weather " is trimmed, so both the loaded URL and the stored history hold
        // weather; the history view hides once the search runs.
        search(activity, " weather ");
        assertEquals(activity.getString(R.string.base_search_url, "weather"),
                lastUrl(activity.newsFragment.webView));
        assertEquals(View.GONE, activity.historyView.getVisibility());
        assertEquals("[\"weather\"]", stored());

        // A fresh page reads the stored history, so its list starts with the one saved word, and
        // tapping it copies the word into the input.
        WebSearchActivity again = open();
        RecyclerView list = again.historyRecyclerView;
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.tv_item_search_history_word).performClick();
        assertEquals("weather", again.searchInput.getText().toString());

        // a word with & reaches the search page whole
        search(again, "rock&roll");
        // The & is URL-encoded to %26 before it goes into base_search_url, so it does not split
        // the query.
        assertEquals(again.getString(R.string.base_search_url, "rock%26roll"), lastUrl(again.newsFragment.webView));
    }

    @Test
    public void historyKeepsEachWordOnceAndForgetsOnRequest() {
        WebSearchActivity activity = open();
        // Input of only spaces is refused with a toast and nothing is written, so stored() stays
        // null.
        search(activity, "   ");
        assertEquals(activity.getString(R.string.me_txt_pls_input_available_content),
                ShadowToast.getTextOfLatestToast());
        assertNull(stored());

        search(activity, "rain");
        search(activity, "snow");
        // Repeating rain adds no second entry and does not move it: the list stays rain, snow.
        search(activity, "rain");
        assertEquals(Arrays.asList("rain", "snow"), activity.historyWords);
        assertEquals("[\"rain\",\"snow\"]", stored());

        // Focusing the input shows the history again; after idling both words are laid out.
        activity.searchInput.requestFocus();
        idle();
        assertEquals(2, activity.historyRecyclerView.getChildCount());
        // Child 0 is rain; its close button removes only that word from both the list and the
        // stored JSON.
        activity.historyRecyclerView.getChildAt(0).findViewById(R.id.iv_item_search_history_close)
                .performClick();
        assertEquals("[\"snow\"]", stored());
        // Clearing empties the list and removes the stored key, so stored() is null again.
        activity.clearHistoryButton.performClick();
        assertTrue(activity.historyWords.isEmpty());
        assertNull(stored());
    }

    @Test
    public void newsTabSkipsTheSameWordAndRetriesWhenBackOnline() {
        WebSearchActivity activity = open();
        search(activity, "storm");
        // After the WebView is pointed at about:blank, repeating storm leaves it there, so the
        // news tab does not reload for the same word.
        activity.newsFragment.webView.loadUrl("about:blank");
        search(activity, "storm");
        assertEquals("about:blank", lastUrl(activity.newsFragment.webView));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the news tab shows networkUnavailableView and loads nothing, so
        // about:blank stays.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(activity, "flood");
        View offline = activity.newsFragment.networkUnavailableView;
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals("about:blank", lastUrl(activity.newsFragment.webView));

        // Restoring the saved network and tapping the offline view retries the last word, flood;
        // the test advances the looper 300 ms before checking.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        offline.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, offline.getVisibility());
        assertEquals(activity.getString(R.string.base_search_url, "flood"),
                lastUrl(activity.newsFragment.webView));
    }

    @Test
    public void webTabSearchesTheInputAndKeepsOnlyItsOwnPages() {
        WebSearchActivity activity = open();
        activity.searchInput.setText("a b");
        // Switching to tab 1 loads the current input in the web fragment: a b becomes word=a+b,
        // with tn=123 after it.
        activity.viewPager.setCurrentItem(1);
        idle();
        SearchWebFragment web = activity.webFragment;
        String base = server.baseUrl() + "websearch";
        assertEquals(base + "?word=a+b&tn=123", lastUrl(web.webView));

        assertFalse(SearchWebFragment.onWebRequest(web, link(base + "?word=a+b&pn=10")));
        assertTrue(SearchWebFragment.onWebRequest(web, link(server.baseUrl() + "page/1")));
        assertTrue(SearchWebFragment.onWebRequest(web, link("intent://open")));
    }
}
