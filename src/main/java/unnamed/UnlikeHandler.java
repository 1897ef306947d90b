/*
 * Handles two popup-dismiss messages for the controller's PopupWindow and clears the controller's
 * reference after dismissing. Any other what code is only logged as a warning.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.PopupWindow;

public class UnlikeHandler extends Handler {
    public final UnlikeLabelController controller;

    public UnlikeHandler(UnlikeLabelController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // A popup that exists but is not showing stays in place, and its reference is kept.
            case 112:
                // Dismiss only while the popup is showing
                PopupWindow presenter = controller.presenter;
                if (presenter != null && presenter.isShowing()) {
                    controller.presenter.dismiss();
                    // Clearing the field turns a repeated dismiss message into a no-op.
                    controller.presenter = null;
                }
                break;
            case 113:
                // Dismiss whenever a popup exists
                PopupWindow presenter2 = controller.presenter;
                if (presenter2 == null) {
                    break;
                }
                presenter2.dismiss();
                controller.presenter = null;
                break;
            default:
                // Unknown codes change nothing.
                Logger2.warnMessage("UnlikeLabelControllerImpl", "msg what = " + msg.what);
        }
    }
}
