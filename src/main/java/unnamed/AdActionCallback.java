/*
 * Turns user actions on an app dialog into an analytics report plus a call to the owner's
 * listener, if one is set. Each callback builds a fresh AdReporterImpl from the owner's context.
 * Each report uses the same first argument and a different last argument for a click, a confirm
 * and a cancel.
 */
package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.AppInfo;

public class AdActionCallback implements DialogCallback {
    public final AppDialogHandler owner;
    public final ContentRecord contentRecord;
    public final AppInfo appInfo;

    public AdActionCallback(AppDialogHandler handler, ContentRecord contentRecord, AppInfo appInfo) {
        this.owner = handler;
        this.contentRecord = contentRecord;
        this.appInfo = appInfo;
    }

    @Override
    public void onAdClick() {
        // The report goes out before the listener runs, so it is sent even when no listener is
        // attached.
        new AdReporterImpl(this.owner.context).reportDialogAction("64", this.contentRecord, "1");
        BaseAppDialogHandler handler = this.owner;
        BaseAppDialogHandler.Listener listener = handler.listener;
        if (listener != null) {
            listener.onAppClick(this.appInfo);
        }
    }

    @Override
    public void onDialogResult(boolean confirmed) {
        AdReporterImpl reporter = new AdReporterImpl(this.owner.context);
        if (confirmed) {
            BaseAppDialogHandler handler = this.owner;
            BaseAppDialogHandler.Listener listener = handler.listener;
            if (listener != null) {
                listener.onAppConfirm(this.appInfo);
            }
            reporter.reportDialogAction("64", this.contentRecord, "2");
            return;
        }
        // Any false result counts as cancel; here the listener runs before the report, the reverse
        // of onAdClick.
        BaseAppDialogHandler handler = this.owner;
        BaseAppDialogHandler.Listener listener = handler.listener;
        if (listener != null) {
            listener.onAppCancel(this.appInfo);
        }
        reporter.reportDialogAction("64", this.contentRecord, "3");
    }
}
