/*
 * Presents a linked video ad view and reports its events. A show is reported only once, first to
 * the action listener and then to the event reporter, and play progress goes straight to the same
 * reporter.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.inter.data.LinkedSplashAd;
import com.huawei.openalliance.ad.inter.listeners.AdActionListener;
import com.huawei.openalliance.ad.views.interfaces.IPPSLinkedView;

public class LinkedVideoViewPresenter extends BasePresenter<IPPSLinkedView> {
    public AdActionListener actionListener;
    public Context context;
    public ContentRecord contentRecord;
    public ContentHandler3 eventReporter;
    public boolean showReported = false;
    public LinkedSplashAd linkedAd;

    public LinkedVideoViewPresenter(Context context, IPPSLinkedView iPPSLinkedView) {
        // Keeps the application context rather than the passed one, and builds the event reporter
        // from it with a video event strategy.
        this.context = context.getApplicationContext();
        this.view = iPPSLinkedView;
        this.eventReporter = new ContentHandler3(this.context, new BaseVideoEventStrategy(this.context), null);
    }

    public IPPSLinkedView getView() {
        return (IPPSLinkedView) this.view;
    }

    public void reportShow(Long l, Integer num, Integer num2) {
        // The flag is set before the show event is sent, so any later call is logged and dropped
        // until setShowReported(false) clears the flag.
        if (this.showReported) {
            HiAdLog.warn("PPSLinkedVideoViewPresenter", "show event already reported before, ignore this");
            return;
        }
        AdActionListener adActionListener = this.actionListener;
        if (adActionListener != null) {
            adActionListener.onAdShowed();
        }
        setShowReported(true);
        ((ContentHandler3) this.eventReporter).reportShowEvent(l, num, num2, HashUtil.computeHash((IPPSLinkedView) this.view));
    }

    public void reportPlayProgress(long j, int i) {
        ((ContentHandler3) this.eventReporter).reportProgressEvent(j, i);
    }

    public final void setShowReported(boolean z) {
        this.showReported = z;
    }

    public Object clickInfo;

    public Object getClickInfo() {
        return clickInfo;
    }
}
