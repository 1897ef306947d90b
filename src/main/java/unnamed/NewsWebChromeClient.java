/*
 * Passes a WebView's browser-chrome callbacks to the news detail fragment it was built with. That
 * fragment shows geolocation prompts and shows and hides full-screen custom video views, while the
 * video poster and loading placeholder are made here. The fragment is kept for the client's whole
 * lifetime and must be non-null, because the delegating methods and the loading view all use it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.huawei.discover.feed.news.fragment.NewsDetailFragment;

public class NewsWebChromeClient extends android.webkit.WebChromeClient
{
    public final NewsDetailFragment fragment;

    public NewsWebChromeClient(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override// android.webkit.WebChromeClient
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        this.fragment.showGeolocationPrompt(origin, callback);
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }

    @Override // android.webkit.WebChromeClient
    public Bitmap getDefaultVideoPoster() {
        // Returns a blank 50x50 bitmap, so the video element gets a poster without anything being
        // loaded.
        return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
    }

    @Override // android.webkit.WebChromeClient
    public View getVideoLoadingProgressView() {
        FrameLayout loadingView = new FrameLayout(this.fragment.getContext());
        // -1 is MATCH_PARENT for both width and height, so the empty placeholder fills the space
        // it is given.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return loadingView;
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
        this.fragment.showVideoCustomView(view, callback);
    }

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        this.fragment.hideVideoCustomView();
        // Orientation is reset with a delay only after the fragment has removed the custom view.
        this.fragment.resetOrientationDelayed();
    }
}
