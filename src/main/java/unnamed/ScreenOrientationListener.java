/*
 * On every orientation sensor reading it refreshes the activity's navigation bar padding, then
 * keeps the activity's rotation mode in step with the system auto-rotate switch. The activity's
 * auto-rotate flag makes each switch happen only once. Turning on requests orientation 4, resets
 * the orientation state to -1 and forwards readings; turning off requests orientation 14.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;

import com.huawei.discover.feed.shortvideo.ui.ShortVideoPageActivity;

public class ScreenOrientationListener extends OrientationEventListener {
    public final ShortVideoPageActivity activity;

    public ScreenOrientationListener(ShortVideoPageActivity outerInstance, Context context) {
        super(context);
        this.activity = outerInstance;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        ShortVideoPageActivity.callUpdateNavBarPadding(this.activity);
        if (ScreenUtils.isAutoRotationOn()) {
            if (!ShortVideoPageActivity.isAutoRotateEnabled(this.activity)) {
                this.activity.setRequestedOrientation(4);
                ShortVideoPageActivity.setOrientationState(this.activity, -1);
                ShortVideoPageActivity.setAutoRotateEnabled(this.activity, true);
            }
            // Readings are forwarded only while system auto-rotation is on.
            ShortVideoPageActivity.handleOrientationChanged(this.activity, orientation);
        } else if (ShortVideoPageActivity.isAutoRotateEnabled(this.activity)) {
            this.activity.setRequestedOrientation(14);
            ShortVideoPageActivity.setAutoRotateEnabled(this.activity, false);
        }
    }
}
