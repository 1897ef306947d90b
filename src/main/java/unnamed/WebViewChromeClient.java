/*
 * WebChromeClient tied to one WebviewActivity. It passes load progress to the activity and
 * supplies a blank 50x50 ARGB_8888 bitmap as the default video poster. Its video loading view is
 * an empty FrameLayout filling its parent. On showing or hiding a custom fullscreen view, it logs
 * the activity's timerTicks and lastOrientation, copies timerTicks into lastOrientation, and then
 * lets the activity show or hide the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.huawei.discover.feed.common.ui.WebviewActivity;

public class WebViewChromeClient extends WebChromeClient {
    public final WebviewActivity activity;

    public WebViewChromeClient(WebviewActivity webviewActivity) {
        this.activity = webviewActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        this.activity.updateLoadProgress(i);
        super.onProgressChanged(webView, i);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // A newly created bitmap is fully transparent, so no poster image appears. A new bitmap is
        // allocated on every call.
        return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
    }

    @Override
    public View getVideoLoadingProgressView() {
        FrameLayout frameLayout = new FrameLayout(this.activity);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return frameLayout;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        StringUtils2.logAppended(StringUtils2.builderOf("onShowCustomView mCurOrientation : ").append(this.activity.timerTicks).append(" LastOrientation : "), this.activity.lastOrientation, "WebviewActivity");
        // lastOrientation is overwritten before the activity changes views, so the value logged
        // above is the one from the previous show or hide.
        this.activity.lastOrientation = this.activity.timerTicks;
        this.activity.showVideoCustomView(view, customViewCallback);
    }

    @Override
    public void onHideCustomView() {
        StringUtils2.logAppended(StringUtils2.builderOf("onHideCustomView mCurOrientation : ").append(this.activity.timerTicks).append(" LastOrientation : "), this.activity.lastOrientation, "WebviewActivity");
        this.activity.lastOrientation = this.activity.timerTicks;
        this.activity.hideVideoCustomView();
        // After hiding, the activity also resets its orientation.
        WebviewActivity.resetOrientation(this.activity);
    }
}
