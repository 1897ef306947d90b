package unnamed;

import android.webkit.WebView;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.views.AppDownloadButton;

/**
 * Stand-in for the ads SDK's JavaScript bridge of an ad's landing page: the ad the page shows,
 * its download button, and the page, which is told when the ad's app is installed.
 */
public class AdJsBridge {
    public final WebView webView;

    public ContentRecord adData;

    public AppDownloadButton downloadButton;

    public AdJsBridge(WebView webView) {
        this.webView = webView;
    }

    /** The page may call the bridge while it shows an ad (or, when no ad is needed, at all). */
    public boolean checkPermission(boolean needAd) {
        return webView != null && (!needAd || adData != null);
    }

    public static void handleInstalled(final AdJsBridge bridge) {
        bridge.webView.post(new Runnable() {
            @Override
            public void run() {
                bridge.webView.evaluateJavascript("javascript:onAppInstalled()", null);
            }
        });
    }
}
