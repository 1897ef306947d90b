/*
 * Handles the first touch-down on an ad image. It clears the host view's touch listener, makes the
 * touched view non-clickable, and passes the raw screen coordinates, ad content and show duration
 * to the host's presenter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.openalliance.ad.views.PPSBaseView;

public class ImageTouchListener implements View.OnTouchListener {

    public final PPSBaseView hostView;

    public ImageTouchListener(PPSBaseView view) {
        this.hostView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionArgs) {
        if (motionArgs.getAction() == MotionEvent.ACTION_DOWN) {
            hostView.setOnTouchListener(null);
            v.setClickable(false);
            // Raw coordinates are screen-relative and are truncated to int for the presenter.
            float obtainOnTouchX = motionArgs.getRawX();
            float obtainOnTouchY = motionArgs.getRawY();
            if (HiAdLog.isDebugEnabled()) {
                HiAdLog.debug("PPSBaseView", "touch down image x=%f, y=%f", obtainOnTouchX, obtainOnTouchY);
            }
            hostView.presenter.onTouch(
                    (int) obtainOnTouchX,
                    (int) obtainOnTouchY,
                    hostView.adContent,
                    PPSBaseView.getShowDuration(hostView));
        }
        // Returning true consumes every event, including moves and ups.
        return true;
    }
}
