/*
 * Broadcast receiver that forwards two system events to an UnlikeLabelController's handler. A
 * close-system-dialogs broadcast, such as from pressing home, posts message 112 after 100 ms. An
 * orientation-change broadcast posts message 113 at once. Any other action, or a null action, is
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SystemEventReceiver extends BroadcastReceiver {
    public final UnlikeLabelController controller;

    public SystemEventReceiver(UnlikeLabelController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        StringUtils2.logConcat("onReceive() home key receive : action = ", action, "UnlikeLabelControllerImpl");
        // The null check runs first, so equals is never called on a null action.
        if (action == null || !action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
            if (action != null && action.equals("com.huawei.intelligent.ORIENTATION_CHANGE")) {
                this.controller.handler.sendEmptyMessage(113);
                return;
            }
            return;
        }
        // The reason is only logged; any reason leads to message 112.
        String reason = intent.getStringExtra("reason");
        StringUtils2.logConcat("onReceive() home key receive : reason = ", reason, "UnlikeLabelControllerImpl");
        this.controller.handler.sendEmptyMessageDelayed(112, 100L);
    }
}
