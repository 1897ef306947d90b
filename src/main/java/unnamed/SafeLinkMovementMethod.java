package unnamed;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

public class SafeLinkMovementMethod extends LinkMovementMethod {

    public static SafeLinkMovementMethod instance;
    public static LinkTouchHandler linkHandler;

    static {
        linkHandler = new LinkTouchHandler();
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (!linkHandler.handleTouch(widget, buffer, event)) {
            // The fallback bypasses LinkMovementMethod's own link handling, because super is never
            // called.
            return Touch.onTouchEvent(widget, buffer, event);
        }
        return true;
    }
}
