package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's dialog that asks before an ad's app is downloaded or opened; its
 * answer goes through AdActionCallback to the listener.
 */
public class AppDialogHandler extends BaseAppDialogHandler {
    public AppDialogHandler(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }
}
