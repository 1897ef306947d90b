package unnamed;

import android.content.DialogInterface;

/**
 * Stand-in for the ads SDK's dialog negative button: the user closes the dialog.
 */
public class NegativeButtonListener implements DialogInterface.OnClickListener {
    private final DialogCallback2 callback;

    public NegativeButtonListener(DialogCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onClose(false);
        }
    }
}
