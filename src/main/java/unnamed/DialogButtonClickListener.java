package unnamed;

import android.view.View;

public class DialogButtonClickListener implements View.OnClickListener {
    public final CustomDialog.Builder dialogHolder;
    public final CustomDialog dialog;

    public DialogButtonClickListener(CustomDialog.Builder builder, CustomDialog customDialog) {
        this.dialogHolder = builder;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        // Forwards the click as the negative button, id -2; onNegativeListener must be set or this
        // throws.
        this.dialogHolder.onNegativeListener.onClick(this.dialog, -2);
    }
}
