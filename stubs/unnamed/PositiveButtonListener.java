package unnamed;

import android.content.DialogInterface;

/**
 * Stand-in for the ads SDK's dialog positive button: the user goes on.
 */
public class PositiveButtonListener implements DialogInterface.OnClickListener {
    private final DialogCallback2 callback;

    public PositiveButtonListener(DialogCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onContinue();
        }
    }
}
