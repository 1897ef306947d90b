/*
 * Dialog button listener that ignores which dialog and button fired, and forwards every click to
 * DialogHost.onDialogButtonClick with the captured host.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
    public final DialogHost host;

    public DialogClickListener(DialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogHost.onDialogButtonClick(this.host);
    }
}
