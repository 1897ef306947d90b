package unnamed;

import android.view.View;

/**
 * Forwards a click on the dialog's positive button to the builder's positive listener, as button
 * -1 (DialogInterface.BUTTON_POSITIVE).
 */
public class ItemClickListener implements View.OnClickListener {
    public final CustomDialog.Builder dialogHolder;
    public final CustomDialog dialog;

    public ItemClickListener(CustomDialog.Builder builder, CustomDialog customDialog) {
        this.dialogHolder = builder;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        // Button -1 is BUTTON_POSITIVE. The builder's positive listener must be set before this
        // button can be clicked.
        this.dialogHolder.onPositiveListener.onClick(this.dialog, -1);
    }
}
