/*
 * Dismisses whichever dialog it is attached to when any of its buttons is clicked, using one
 * shared instance.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    private DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface it, int i) {
        it.dismiss();
    }
}
