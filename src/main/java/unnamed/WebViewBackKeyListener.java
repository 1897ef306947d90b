/*
 * Key listener that turns a back key press into back navigation in the web view of the given
 * PPSWebView, when that web view has history.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.huawei.openalliance.ad.views.PPSWebView;

public class WebViewBackKeyListener
    implements View.OnKeyListener
{
    public final PPSWebView view;

    public WebViewBackKeyListener(final PPSWebView pPSWebView) {
        view = pPSWebView;
    }

    @Override
    public boolean onKey(final View view, int keyCode, final KeyEvent keyEvent) {
        // Acts only on action 0 (KeyEvent.ACTION_DOWN) of key code 4 (KEYCODE_BACK), with a
        // non-null web view that can go back and a context that passes isContextValid. True
        // consumes the event, and false leaves it to other handlers.
        if (keyEvent.getAction() == 0 && keyCode == 4 && PPSWebView.getWebView(this.view) != null && PPSWebView.getWebView(this.view).canGoBack() && ContextUtils.isContextValid(PPSWebView.getWebView(this.view).getContext())) {
            PPSWebView.getWebView(this.view).goBack();
            return true;
        }
        return false;
    }

}
