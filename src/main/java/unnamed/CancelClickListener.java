package unnamed;

import android.content.DialogInterface;

/**
 * Shared, stateless listener that cancels the dialog for any button pressed.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one instance serves every dialog.
     */
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Uses cancel rather than dismiss, so the dialog's cancel listener runs too.
        dialog.cancel();
    }
}
