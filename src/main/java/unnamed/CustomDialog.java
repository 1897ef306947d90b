/*
 * Dialog subclass that takes a theme resource. It has a Builder whose public fields hold the
 * title, message, button texts, click listeners and an optional content view; the Builder's
 * constructor sets only the context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public String message;
        public String negativeText;
        public DialogInterface.OnClickListener onNegativeListener;
        public DialogInterface.OnClickListener onPositiveListener;
        public String positiveText;
        public String title;
        public Context context;
        public View contentView;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
