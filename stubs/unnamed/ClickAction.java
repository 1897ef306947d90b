package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ads SDK's click action of an ad: the page it opens (an intent) and the name of
 * that destination; none when the ad has nowhere to go.
 */
public class ClickAction {
    private final Context context;

    private final Intent intent;

    private final String destination;

    public ClickAction(Context context, Intent intent, String destination) {
        this.context = context;
        this.intent = intent;
        this.destination = destination;
    }

    /**
     * Opens the destination; false when there is none or nothing can open it.
     */
    public boolean execute() {
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            HiAdLog.warn("ClickAction", "no activity for " + destination);
            return false;
        }
    }

    public String getDestination() {
        return destination;
    }
}
