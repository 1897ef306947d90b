package com.huawei.discover.me.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Base for the search tabs, holding the WebView setup they share.
 */
public class SearchBaseFragment extends Fragment {
    /**
     * Configure web settings.
     *
     * @param webView the web view to configure, ignored when null
     */
    public void configureWebSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        // Zoom and wide viewport settings let full-width pages shrink to fit the screen, with no
        // zoom buttons drawn.
        WebSettings settings = webView.getSettings();
        WebSettings settings1 = settings;
        settings1.setSupportZoom(true);
        // close display zoom button
        settings1.setDisplayZoomControls(false);
        // use the wide viewport of the page
        settings1.setUseWideViewPort(true);
        // auto-size text to fit the screen
        settings1.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // always zoom out let the big page match the screen
        settings1.setLoadWithOverviewMode(true);
        // enable DOM storage
        settings1.setDomStorageEnabled(true);

        // disable access file for security
        settings1.setAllowFileAccessFromFileURLs(false);
        // File and content access stay off while JavaScript is on, so loaded pages cannot read
        // local files or content providers.
        settings1.setAllowUniversalAccessFromFileURLs(false);
        settings1.setAllowContentAccess(false);
        settings1.setGeolocationEnabled(false);
        // Compatibility mode lets an https page load some http content instead of blocking all of
        // it.
        settings1.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings1.setJavaScriptEnabled(true);
        settings1.setAllowFileAccess(false);
        settings1.setJavaScriptCanOpenWindowsAutomatically(true);
        // Multiple windows are off, so window.open from a script is handled in this same WebView.
        settings1.setSupportMultipleWindows(false);
        settings1.setJavaScriptCanOpenWindowsAutomatically(true);
    }
}
