/*
 * Handler bound to a given looper that acts on one message code only: it dismisses the fingerprint
 * window when fingerprinting is enabled, then hides or refreshes the subtitle. All other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class DisplayControllerHandler extends Handler {
    public final DisplayController controller;

    public DisplayControllerHandler(DisplayController controller, Looper looper) {
        super(looper);
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 4587001) {

            // The subtitle-shown flag brackets the locked work: it is set true before the lock and
            // false after it.
            DisplayController.setSubtitleShown(controller, true);
            synchronized (DisplayController.lock) {
                if (DisplayController.isFingerPrintEnabled(controller)
                        && DisplayController.getFingerPrintWindow(controller) != null) {
                    DisplayController.getFingerPrintWindow(controller).dismiss();
                }
                if (DisplayController.isNeedShowSubtitle(controller)) {
                    // While the fingerprint is showing, the subtitle is hidden rather than
                    // updated.
                    if (DisplayController.isFingerPrintShowing(controller)) {
                        controller.hideSubtitle();
                    } else {
                        controller.updateSubtitle();
                    }
                }
                ErrorLogger.printLog(0, "DisplayController", "Loop 1:needShowSubtitle=" + DisplayController.isNeedShowSubtitle(controller));
            }
            DisplayController.setSubtitleShown(controller, false);

        }
    }
}
