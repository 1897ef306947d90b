/*
 * Routes WebView navigation: http and https links load in the WebView, while other schemes become
 * VIEW intents handed to external apps through launchIntent. shouldOverrideUrlLoading picks the
 * intent, parsing intent: URIs and falling back to a market page, and launchIntent strips explicit
 * targeting before starting it. Both rely on the held fragment, whose context supplies the
 * PackageManager and whose activity starts the intent.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.huawei.secure.android.common.intent.SafeIntent;

import java.net.URISyntaxException;

public class BaseWebViewClient extends WebViewClient {
    private static final String TAG = "BaseWebViewClient";
    /**
     * Supplies the PackageManager and the activity that starts intents; while null,
     * shouldOverrideUrlLoading lets the WebView handle every URL.
     */
    public Fragment fragment;

    public BaseWebViewClient(Fragment fragment) {
        this.fragment = fragment;
    }

    public final void launchIntent(Intent intent) {
        boolean z;
        Fragment fragment;

        if (intent == null) {
            return;
        }
        // Clearing component and selector leaves only implicit resolution, and the BROWSABLE
        // category limits matches to activities that accept links from a browser.
        intent.setComponent(null);
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setSelector(null);
        // 65536 is MATCH_DEFAULT_ONLY; with no matching activity the intent is dropped instead of
        // reaching startActivity.
        if (this.fragment == null || this.fragment.getContext().getPackageManager().queryIntentActivities(intent, 65536).size() <= 0) {
            z = false;
        } else {
            z = true;
        }
        if (z && (fragment = this.fragment) != null && fragment.getActivity() != null) {
            this.fragment.getActivity().startActivity(intent);
        }
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        Logger2.info(TAG, "URL onPageFinished()");
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        Logger2.info(TAG, "onReceivedError net is not available");
    }

    @SuppressLint({"Override"})
    @Override // android.webkit.WebViewClient
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        super.onReceivedClientCertRequest(webView, clientCertRequest);
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String scheme = webResourceRequest.getUrl().getScheme();
        // Returning false lets the WebView load the page itself.
        if ("http".equals(scheme) || "https".equals(scheme) || this.fragment == null || this.fragment.getContext() == null) {
            return false;
        }
        PackageManager packageManager = this.fragment.getContext().getPackageManager();
        SafeIntent safeIntent = new SafeIntent(new Intent("android.intent.action.VIEW").setData(webResourceRequest.getUrl()));
        ComponentName resolveActivity = safeIntent.resolveActivity(packageManager);
        if (resolveActivity != null) {
            launchIntent(safeIntent);
            return true;
        } else if (!"intent".equals(scheme)) {
            return true;
        } else {
            try {
                SafeIntent safeIntent2 = new SafeIntent(Intent.parseUri(webResourceRequest.getUrl().toString(), 1));
                if (safeIntent2.resolveActivity(packageManager) != null) {
                    launchIntent(safeIntent2);
                    return true;
                }
                // No handler for the intent: fall back to the market page of its package
                Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse("market://details?id=" + safeIntent2.getPackage()));
                if (data.resolveActivity(packageManager) != null) {
                    launchIntent(data);
                }
                return true;
            } catch (URISyntaxException e) {
                Logger2.warn(TAG, "loading uri URISyntaxException.", e);
                // A malformed intent: URI is logged and still consumed, so nothing loads.
                return true;
            }
        }
    }
}
