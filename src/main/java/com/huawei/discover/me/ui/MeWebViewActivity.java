/*
 * Shows the single web page named by the launching intent's url extra, with a header that has only
 * a back button. onCreate sets the layout, reads page_type and url, and sets up either the
 * platform action bar or the bar inside the layout. It then either loads the page in a configured
 * WebView with a MeWebViewClient or, when offline, shows the network-unavailable view instead.
 * super.onCreate is called last, after the webView field has been assigned.
 */
package com.huawei.discover.me.ui;

import android.app.ActionBar;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.library.base.BaseWebViewActivity;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.me.R;
import com.huawei.secure.android.common.intent.SafeIntent;

import unnamed.BackClickListener;
import unnamed.Logger2;
import unnamed.MeWebViewClient;

/**
 * 网页浏览器界面设置
 */
@Route(path = "/me/main/commonpage")
public class MeWebViewActivity extends BaseWebViewActivity {
    public String url;

    public int pageType;

    public View networkUnavailableView = null;

    public void setupActionBar(ActionBar actionBar) {
        // The custom header fills the whole bar, and home and title display are turned off so only
        // that header shows.
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.FILL);
        actionBar.setCustomView(
                LayoutInflater.from(this).inflate(R.layout.action_bar_layout, null), layout);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        setupBackButton(actionBar.getCustomView());
    }

    public void parseArguments() {
        // Without an intent, pageType stays 0 and url stays null.
        if (getIntent() == null) {
            return;
        }
        SafeIntent intent = new SafeIntent(getIntent());
        // Read through SafeIntent; a missing page_type gives 0 and a missing url gives null.
        pageType = intent.getIntExtra("page_type", 0);
        url = intent.getStringExtra("url");
        Logger2.info("CommonWebViewActivity", "getArgument mType: "
                + pageType + ", mUrl: " + url);
    }

    public int getLayoutResId() {
        return com.huawei.discover.library.base.R.layout.base_webview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(getLayoutResId());

        parseArguments();
        // getActionBar returns the framework bar, which is null when the theme has none; in that
        // case the header bundled in the layout is shown instead.
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            setupCustomActionBar();
        } else {
            setupActionBar(actionBar);
        }

        networkUnavailableView = findViewById(R.id.include_network_unavailable);
        webView = findViewById(com.huawei.discover.library.base.R.id.content_webview);

        // When offline, the WebView is hidden and never configured, so the url is not loaded.
        if (!NetworkUtils.isNetworkConnected()) {
            showNetworkUnavailable();
        } else {
            configureWebView(webView);
            webView.setVisibility(View.VISIBLE);
            webView.setWebViewClient(new MeWebViewClient(this));
            // Loaded only after the client is set, so the client also handles this first
            // navigation.
            webView.loadUrl(url);
        }
        super.onCreate(savedInstanceState);
    }

    public void setupCustomActionBar() {
        View actionBarLayout = findViewById(R.id.action_bar_layout);
        if (actionBarLayout != null) {
            actionBarLayout.setVisibility(View.VISIBLE);
            setupBackButton(actionBarLayout);
        }
    }

    public void showNetworkUnavailable() {
        networkUnavailableView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    public final void setupBackButton(View actionBarView) {
        ImageView upButton = actionBarView.findViewById(R.id.back_up);
        ImageView upMore = actionBarView.findViewById(R.id.id_more);
        ImageView upSearch = actionBarView.findViewById(R.id.id_go_search);
        // The shared header also carries more and search buttons, which this page hides.
        upMore.setVisibility(View.GONE);
        upSearch.setVisibility(View.GONE);
        // Looks up the platform's own up-button description by name. getIdentifier returns 0 when
        // the resource is absent, and then no description is set.
        int upDescription = Resources
                .getSystem()
                .getIdentifier("action_bar_up_description", "string", "android");
        if (upDescription > 0) {
            upButton.setContentDescription(getString(upDescription));
        }
        upButton.setOnClickListener(new BackClickListener(this));
    }
}
