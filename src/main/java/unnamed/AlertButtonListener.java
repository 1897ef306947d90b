/*
 * Routes a click on one of the alert dialog's three buttons to that button's pre-set message in
 * the AlertController, then posts message 1, carrying the dialog, to the controller's handler
 * after every click.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertButtonListener implements View.OnClickListener {
    public final AlertController controller;

    public AlertButtonListener(AlertController alertController) {
        this.controller = alertController;
    }

    public void onClick(View view) {
        Message message = null;
        if (view == this.controller.mButtonPositive && this.controller.mButtonPositiveMessage != null) {
            // Message.obtain copies the stored message, so the template stays intact and can be
            // sent again on a later click.
            message = Message.obtain(this.controller.mButtonPositiveMessage);
        } else if (view != this.controller.mButtonNegative || this.controller.mButtonNegativeMessage == null) {
            AlertController alertController = this.controller;
            if (view == alertController.mButtonNeutral && this.controller.mButtonNeutralMessage != null) {
                message = Message.obtain(this.controller.mButtonNeutralMessage);
            }
        } else {
            message = Message.obtain(this.controller.mButtonNegativeMessage);
        }
        if (message != null) {
            message.sendToTarget();
        }
        this.controller.mHandler.obtainMessage(1, this.controller.mDialog).sendToTarget();
    }
}
