package unnamed;

import android.content.DialogInterface;

/**
 * Stand-in for the ads SDK's dialog cancel: a dialog cancelled (back key, outside tap) is closed.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final DialogCallback2 callback;

    public DialogCancelListener(DialogCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onClose(false);
        }
    }
}
