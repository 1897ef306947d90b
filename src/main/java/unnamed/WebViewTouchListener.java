package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.openalliance.ad.views.PPSWebView;

public class WebViewTouchListener implements View.OnTouchListener {

    public final PPSWebView webView;

    public WebViewTouchListener(PPSWebView view) {
        this.webView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Action 0 is ACTION_DOWN; a null event skips both branches.
        if (event != null && event.getAction() == 0) {
            PPSWebView.onTouchDown(this.webView);

            int downX = (int) event.getRawX();
            PPSWebView.setDownX(this.webView, downX);

            int downY = (int) event.getRawY();
            PPSWebView.setDownY(this.webView, downY);

        }

        if (event != null && MotionEvent.ACTION_UP == event.getAction()) {

            int upX = (int) event.getRawX();
            int upY = (int) event.getRawY();

            if (!TouchUtil.isMoved(PPSWebView.getDownX(this.webView),
                    PPSWebView.getDownY(this.webView), upX, upY,
                    PPSWebView.getTouchSlop(this.webView))) {

                if (HiAdLog.isDebugEnabled()) {
                    HiAdLog.debug("PPSWebView", "touch up download area x=%d, y=%d",
                            upX, upY);
                }

                AppLaunchHost host = (AppLaunchHost) PPSWebView.getPresenter(this.webView);
                // The presenter is cast to AppLaunchHost, and the hash of its content is sent
                // along with the coordinates.
                host.clickHandler.onClick(upX, upY, HashUtil.hash(host.content));
            }

        }

        // Returning false leaves every event unconsumed, so the web view still handles it
        // normally.
        return false;
    }
}
