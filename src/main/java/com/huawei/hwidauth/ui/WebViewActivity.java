package com.huawei.hwidauth.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.hwidauth.R$id;
import com.huawei.hwidauth.R$layout;

import unnamed.PasswordCheckTask;
import unnamed.PostUrlTask;
import unnamed.RefreshController;
import unnamed.WebLoadTimeoutTask;
import unnamed.WebViewCancelListener;
import unnamed.WebViewFinishTask;
import unnamed.WebViewLoadTask;

/**
 * The account SDK's web page: loads the page address of the setting HWID_AUTH_URL for the flow of
 * the intent's "type" (posting the intent's "postData" there when it has some), answers the
 * page's calls to the "hwidauth" bridge and reports the result to its caller.
 */
public class WebViewActivity extends Activity {
    /**
     * 20 s for the first page to finish. onPageFinished cancels the timeout task.
     */
    private static final long LOAD_TIMEOUT_MS = 20000;

    /**
     * One main-thread handler carries the load, the timeout and reloads, so removing its callbacks
     * stops them all.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private WebLoadTimeoutTask timeoutTask;

    private RefreshController controller;

    private WebView webView;

    private View progressBar;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.hwid_auth_webview);
        controller = new RefreshController(this, getIntent().getStringExtra("type"));
        progressBar = findViewById(R$id.hwid_auth_Progressbar);
        findViewById(R$id.hwid_auth_close_imageview).setOnClickListener(new WebViewCancelListener(this));
        webView = findViewById(R$id.hwid_auth_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(this), "hwidauth");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The load is a posted task, so timeoutTask is always set before any page can
                // finish. A later reload finishing removes nothing.
                handler.removeCallbacks(timeoutTask);
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = NetworkUtils.getProperty("HWID_AUTH_URL");
        String postData = getIntent().getStringExtra("postData");
        // Posted rather than run now, so loading starts after onCreate. Only a null postData loads
        // plainly; an empty string still uses PostUrlTask.
        handler.post(postData == null ? new WebViewLoadTask(this, url) : new PostUrlTask(this, url, postData));
        timeoutTask = new WebLoadTimeoutTask(this);
        handler.postDelayed(timeoutTask, LOAD_TIMEOUT_MS);
    }

    @Override
    protected void onDestroy() {
        // Pending load and timeout tasks are dropped so none runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static RefreshController getController(WebViewActivity activity) {
        return activity.controller;
    }

    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    public static View getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }

    /**
     * The address to load: the page address with the flow as its "type" parameter.
     */
    public static String buildUrl(WebViewActivity activity, String url) {
        String type = activity.controller.operationType;
        // A null or empty type returns the address unchanged.
        if (TextUtils.isEmpty(type)) {
            return url;
        }
        // "/auth?x=1" with type "2" gives "/auth?x=1&type=2", and "/auth" gives "/auth?type=2".
        return url + (url.contains("?") ? "&" : "?") + "type=" + type;
    }

    /**
     * A scan-code sign-in that did not pass: the page says why and stays open for another scan.
     */
    public static void showMessage(WebViewActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The personal-info page's token expired: the page is loaded again.
     */
    public static void reloadPage(WebViewActivity activity, String message) {
        // The message is not shown. The same address as at start is loaded again.
        activity.handler.post(new WebViewLoadTask(activity, NetworkUtils.getProperty("HWID_AUTH_URL")));
    }

    public void closePage() {
        // Pending tasks are dropped first, so a queued timeout or reload cannot run after finish.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * What the page calls: intoApp when its flow ends, checkUserPasswordResult with the token of a
     * password check. Runs the answer on the main thread.
     */
    public static class JsBridge {
        public final WebViewActivity activity;

        public JsBridge(WebViewActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void intoApp(String message) {
            // Bridge methods are called off the UI thread, so the work is handed to it.
            activity.runOnUiThread(new WebViewFinishTask(this, message));
        }

        @JavascriptInterface
        public void checkUserPasswordResult(String token) {
            activity.runOnUiThread(new PasswordCheckTask(this, token));
        }
    }
}
