package unnamed;

import android.content.DialogInterface;

/**
 * The permission dialog's accept button: runs the caller's callback.
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final Callback callback;

    public PermissionClickListener(Callback callback) {
        this.callback = callback;
    }

    /**
     * Runs the callback whichever button this is attached to; dialog and which are not read.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.execute();
    }
}
