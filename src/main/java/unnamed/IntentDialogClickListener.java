/*
 * Dialog button handler that reports confirmation to the host's callback, starts the held intent
 * from the host's context, and, when the host asks to save the choice, stores true under the
 * action's config key.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

public class IntentDialogClickListener implements DialogInterface.OnClickListener {

    public final AppLaunchHost host;
    public final Intent intent;
    public final IntentActionHolder action;

    public IntentDialogClickListener(AppLaunchHost appLaunchHost, Intent intent, IntentActionHolder intentActionHolder) {
        this.host = appLaunchHost;
        this.intent = intent;
        this.action = intentActionHolder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is never read, so every button wired to this listener confirms in the
        // same way.
        this.host.callback.onConfirmed(this.host.data);
        AppLaunchHost.getContext(this.host).startActivity(this.intent);
        if (AppLaunchHost.needSaveChoice(this.host)) {
            AppConfig config = AppConfigImpl.getInstance(AppLaunchHost.getContext(this.host));
            ((AppConfigImpl) config).putBoolean(this.action.configKey, true);
        }
    }
}
