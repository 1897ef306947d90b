/*
 * Shared, stateless touch listener that passes every touch to
 * NewWebViewActivity.disallowParentIntercept and returns false, so the touched view still receives
 * and handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.discover.feed.news.ui.NewWebViewActivity;

public final class TouchForwarder implements View.OnTouchListener {
    public static final TouchForwarder INSTANCE = new TouchForwarder();

    private TouchForwarder() {
    }


    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NewWebViewActivity.disallowParentIntercept(view, motionEvent);
        return false;
    }
}
