/*
 * Resets the controller's popup state on dismiss: it drops the presenter and marks the popup
 * hidden. If the receiver was registered, it is unregistered from both the app and the local
 * broadcast manager.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.discover.library.base.utils.NetworkUtils;

/**
 * When the popup closes, the controller forgets it and stops listening for system dialogs and
 * orientation changes.
 */
public class LabelDismissListener implements PopupWindow.OnDismissListener {
    public final UnlikeLabelController controller;

    public LabelDismissListener(UnlikeLabelController controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        Logger2.info("UnlikeLabelControllerImpl", "dismiss, label selected: " + controller.labelSelected);
        controller.presenter = null;
        controller.isVisible = false;
        // Context.unregisterReceiver throws for a receiver that is not registered, so the flag
        // guards both calls. Clearing it lets the next show register again.
        if (controller.isRegistered) {
            NetworkUtils.getApplication().unregisterReceiver(controller.receiver);
            LocalBroadcastManager.getInstance(NetworkUtils.getApplication()).unregisterReceiver(controller.receiver);
            controller.isRegistered = false;
        }
    }
}
