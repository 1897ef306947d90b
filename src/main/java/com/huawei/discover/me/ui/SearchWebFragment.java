/*
 * Shows general web search results in a WebView for a keyword. The URL is built from baseUrl,
 * which comes from the BASE_BAIDU_URL property, followed by searchUrlFormat filled with the
 * trimmed keyword encoded as UTF-8. searchKeyword saves each accepted word in pendingKeyword, so a
 * tap on the network-unavailable view can retry it. handleUrlLoading lets pages under baseUrl load
 * inside the web view and sends any other http or https link to the router's web page route.
 */
package com.huawei.discover.me.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;
import com.huawei.hms.framework.common.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import unnamed.SearchFragment;
import unnamed.StringUtils2;
import unnamed.Logger2;
import unnamed.SearchWebViewClient;

public class SearchWebFragment extends SearchBaseFragment implements SearchFragment {
    private static final String TAG = "SearchWebFragment";
    public WebView webView;
    public View networkUnavailableView;
    public String lastKeyword;
    /**
     * %s receives the encoded word, so "a b" becomes "?word=a+b&tn=123" before baseUrl is put in
     * front.
     */
    public String searchUrlFormat = "?word=%s&tn=123";
    public String baseUrl = "";
    // keyword to retry after the network becomes available
    private String pendingKeyword;

    public static boolean onWebRequest(SearchWebFragment searchWebFragment,
        WebResourceRequest request) {
        return searchWebFragment.handleUrlLoading(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_web, container, false);
        webView = rootView.findViewById(R.id.wv_fragment_search_web);
        networkUnavailableView = rootView.findViewById(R.id.include_network_unavailable);
        // The retry is posted to the view's queue and uses pendingKeyword; if no word was ever
        // accepted it is null, and searchKeyword logs and returns.
        networkUnavailableView.setOnClickListener(v -> {
            networkUnavailableView.setVisibility(View.GONE);
            networkUnavailableView.post(() -> searchKeyword(pendingKeyword));
        });
        // Until this runs, baseUrl is empty, and every http or https URL starts with the empty
        // string.
        baseUrl = NetworkUtils.getProperty("BASE_BAIDU_URL");
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // There is no null check here, so the layout must contain wv_fragment_search_web.
        configureWebSettings(webView);
        webView.setWebViewClient(new SearchWebViewClient(this));
    }

    @Override
    public void searchKeyword(String word) {
        if (TextUtils.isEmpty(word)) {
            Logger2.error(TAG, "key word empty");
            return;
        }
        // Repeat searches are skipped. lastKeyword changes only once a load is attempted, so a
        // word blocked while offline, or asked before the view exists, can run again.
        if (word.equals(lastKeyword)) {
            Logger2.error(TAG, "key word same");
            return;
        }
        // The word is kept before the network check, so a word blocked offline is the one the
        // retry tap uses.
        pendingKeyword = word;

        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            if (networkUnavailableView != null) {
        networkUnavailableView.setVisibility(View.VISIBLE);
        }
        return;
        }

        if (networkUnavailableView != null) {
            networkUnavailableView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(word) && webView != null) {
            lastKeyword = word;
            // Locale.ENGLISH keeps the formatting the same whatever the device locale.
            String searchUrl = String.format(Locale.ENGLISH, searchUrlFormat, encodeUtf8(word));
            webView.loadUrl(baseUrl + searchUrl);
        }
    }

    /**
     * Trims the key and form-encodes it as UTF-8, so "  hi there " becomes "hi+there". A key that
     * is blank after trimming comes back as the empty trimmed string, and if the encoding fails
     * the trimmed text is returned unencoded.
     */
    private String encodeUtf8(String key) {
        String result = key.trim();
        String encodeUrl = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                encodeUrl = URLEncoder.encode(result, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            Logger2.error(TAG, StringUtils2.newBuilder("unsupported encoding ").append(e.getMessage()).toString());
        }
        return encodeUrl != null ? encodeUrl : result;
    }

    public final boolean handleUrlLoading(WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Logger2.info(TAG, StringUtils2.newBuilder("handleUrlLoadingEvent http/https, go to detail page. url:")
                .append(request.getUrl().toString()).toString());
            // Pages under baseUrl, such as further result pages, return false so the web view
            // loads them in place. Any other http or https link opens through the router and
            // returns true.
            if (request.getUrl().toString().startsWith(baseUrl)) {
                return false;
            }
            ARouter.getInstance()
                .build("/feed/main/webpage")
                .withString("url", request.getUrl().toString())
                .navigation();
        }
        return true;
    }
}
