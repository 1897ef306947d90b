package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.AppInfo;

/**
 * Stand-in for the ads SDK's base of the dialogs about an ad's app (download or open it): the
 * context it shows in and the listener told of the user's answer.
 */
public abstract class BaseAppDialogHandler {
    /**
     * Told what the user did with the dialog about an app.
     */
    public interface Listener {
        void onAppClick(AppInfo appInfo);

        void onAppConfirm(AppInfo appInfo);

        void onAppCancel(AppInfo appInfo);
    }

    public final Context context;

    public Listener listener;

    protected BaseAppDialogHandler(Context context) {
        this.context = context;
    }
}
