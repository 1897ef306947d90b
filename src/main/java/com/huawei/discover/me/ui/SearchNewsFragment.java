/*
 * Shows search results for a keyword in a WebView. onCreateView keeps the web view, the progress
 * bar and the network-unavailable view, and onViewCreated applies the base class's web settings
 * and installs a web view client and a chrome client, each built with this fragment. searchKeyword
 * skips empty or repeated words and shows the offline view when there is no network; otherwise it
 * loads the base_search_url resource filled with the encoded word. The static onWebRequest and
 * updateProgress take the fragment as an argument: the first sends http and https links to the
 * router's web page route, and the second drives the progress bar.
 */
package com.huawei.discover.me.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.me.R;
import com.huawei.hms.framework.common.NetworkUtil;

import unnamed.SearchFragment;
import unnamed.StringUtils2;
import unnamed.Logger2;
import unnamed.SearchNewsWebViewClient;
import unnamed.SearchNewsChromeClient;

public class SearchNewsFragment extends SearchBaseFragment implements SearchFragment {
    private static final String TAG = "SearchNewsFragment";
    public WebView webView;
    public ProgressBar progressBar;
    public View networkUnavailableView;
    /**
     * lastKeyword is set only once a load is attempted with the network up, while keyword takes
     * every non-empty, non-repeated request, including one blocked offline, so the retry tap has a
     * word to use.
     */
    public String lastKeyword;
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_news, container, false);
        webView = rootView.findViewById(R.id.wv_fragment_search_news);
        progressBar = rootView.findViewById(R.id.pb_fragment_search_news_process);
        networkUnavailableView = rootView.findViewById(R.id.include_network_unavailable);
        // Tapping the offline view hides it and retries keyword after 250 ms. The retry is not
        // rejected as a repeat, because lastKeyword was not updated while offline.
        networkUnavailableView.setOnClickListener(view1 -> {
            networkUnavailableView.setVisibility(View.GONE);
            networkUnavailableView.postDelayed(() -> searchKeyword(keyword),
                250L);
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The web view is configured only when the layout supplied one.
        if (webView != null) {
            configureWebSettings(webView);
            webView.setWebViewClient(new SearchNewsWebViewClient(this));
            webView.setWebChromeClient(new SearchNewsChromeClient(this));
        }
    }

    @Override
    public void searchKeyword(String word) {
        if (TextUtils.isEmpty(word)) {
            Logger2.error(TAG, "key word empty");
            return;
        }
        // The check is against lastKeyword rather than keyword, so a word that was blocked offline
        // can still run again.
        if (word.equals(lastKeyword)) {
            Logger2.error(TAG, "key word same");
            return;
        }
        keyword = word;
         if (!NetworkUtil.isNetworkAvailable(getActivity())) {
             if (networkUnavailableView != null) {
                 networkUnavailableView.setVisibility(View.VISIBLE);
             }
             return;
         }
        if (networkUnavailableView != null) {
            networkUnavailableView.setVisibility(View.GONE);
        }
        lastKeyword = word;
        if (webView != null && getContext() != null) {
            // The keyword is placed into the base_search_url string resource as a format argument
            // after URL encoding.
            String param = getContext().getString(R.string.base_search_url, Uri.encode(keyword));
            StringUtils2.logConcat("news search -> ", param, TAG);
            webView.loadUrl(param);
        }
        // Each new search resets the bar to 0; updateProgress makes it visible again as loading
        // reports progress.
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    public static boolean onWebRequest(SearchNewsFragment searchNewsFragment,
        WebResourceRequest request) {
        return searchNewsFragment.handleUrlLoading(request);
    }

    /**
     * Returns true for every URL, so the web view never navigates on its own. An http or https
     * link opens the /feed/main/webpage route with the full URL as "url", and a link with any
     * other scheme is dropped.
     */
    public final boolean handleUrlLoading(WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Logger2.info(TAG, StringUtils2.newBuilder("handleUrlLoadingEvent http/https, go to detail page. url:")
                .append(request.getUrl().toString()).toString());
            ARouter.getInstance()
                .build("/feed/main/webpage")
                .withString("url", request.getUrl().toString())
                .navigation();
        }
        return true;
    }

    public static void updateProgress(SearchNewsFragment searchNewsFragment, int newProgress) {
        // At 100 the bar is filled and then hidden 100 ms later. Any other value shows the bar at
        // that value, for example 40 shows it at 40.
        if (newProgress == 100) {
            ProgressBar progressBar = searchNewsFragment.progressBar;
            if (progressBar != null) {
                progressBar.setProgress(100);
                // The delayed action reads the field again when it runs rather than using the
                // local variable.
                searchNewsFragment.progressBar
                    .postDelayed(() -> searchNewsFragment.progressBar.setVisibility(View.GONE),
                        100L);
            }
        } else {
            ProgressBar progressBar = searchNewsFragment.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                searchNewsFragment.progressBar.setProgress(newProgress);
            }
        }
    }
}
