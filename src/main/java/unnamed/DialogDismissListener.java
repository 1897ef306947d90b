/*
 * Forwards a dialog dismiss event to the owning DialogFragment's onDismiss, passing the fragment's
 * own mDialog rather than the interface received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment fragment;

    public DialogDismissListener(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        Dialog dialog = this.fragment.mDialog;
        // When the fragment holds no dialog, the event is dropped.
        if (dialog != null) {
            this.fragment.onDismiss(dialog);
        }
    }

}
