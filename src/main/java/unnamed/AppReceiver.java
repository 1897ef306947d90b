/*
 * Receives broadcasts for a download handler: each non-null intent has its action logged, then
 * goes with that action and the owning handler to AppDownloadHandler.handleAction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppReceiver extends BroadcastReceiver {

    public final AppDownloadHandler host;

    /*
     * create app receiver
     */
    public AppReceiver(AppDownloadHandler host) {
        this.host = host;
    }

    /*
     * on receive
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, so handleAction never receives one.
        if (intent == null) {
            return;
        }

        // Any exception from handling is caught and logged under the same tag, so none escapes
        // onReceive.
        try {
            String action = intent.getAction();
            HiAdLog.debug("AgDe", "appRe action: %s", new Object[]{action});
            AppDownloadHandler.handleAction(host, intent, action);
        } catch (IllegalStateException e1) {
            StringBuilder sb = new StringBuilder();
            StringUtils2.appendAndLog(sb, "appRe ", e1, "AgDe");
        } catch (Exception e2) {
            StringBuilder sb = new StringBuilder();
            StringUtils2.appendAndLog(sb, "appRe ", e2, "AgDe");
        }
    }

}
