/*
 * Reports a batch of strings as analysis events from a Runnable. For each item it builds an
 * AnalysisInfo from one AdReporterImpl and fills it with the item as host URL plus the shared
 * source id, ad type, priority and extra. It then hands the info to a new ContentHandler3 whose
 * processor is created for that ad type. Failures are caught per item, so one bad entry does not
 * stop the rest of the batch.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class EventReportTask3 implements Runnable {
    public final Context context;
    /**
     * Raw list whose elements are cast to String in run. A non-String element fails only its own
     * iteration, since the cast error is caught there.
     */
    public final List items;
    public final String sourceId;
    public final int adType;
    public final int priority;
    public final String extra;

    public EventReportTask3(Context context, List items, String sourceId, int adType, int priority, String extra) {
        this.context = context;
        this.items = items;
        this.sourceId = sourceId;
        this.adType = adType;
        this.priority = priority;
        this.extra = extra;
    }


    @Override
    public void run() {
        // One reporter serves the whole batch, and its context is also passed to each handler.
        AdReporterImpl reporter = new AdReporterImpl(context);
        Iterator itemIter = items.iterator();
        while (itemIter.hasNext()) {
            String item = (String)itemIter.next();
            String sourceId = this.sourceId;
            int adType = this.adType;
            int priority = this.priority;
            String extra = this.extra;
            try {
                AnalysisInfo info = reporter.createAnalysisInfo(true);
                // Items for which no info object can be created are skipped without logging.
                if (info == null) {
                    continue;
                }
                info.analysisType = "81";
                info.hostUrl = item;
                info.requestId = sourceId;
                info.setAdType(adType);
                // The priority value is stored as retryCount, and extra is stored as sessionKey.
                info.retryCount = priority;
                info.sessionKey = extra;
                new ContentHandler3(reporter.context, AdProcessorFactory.create(reporter.context, adType), null).reportEvent(info, false, false);
            } catch (RuntimeException localException) {
                HiAdLog.warn("AnalysisReport", "onInnerError RuntimeException:" + localException.getClass().getSimpleName());
            } catch (Exception exception) {
                HiAdLog.warn("AnalysisReport", "onInnerError Exception:" + exception.getClass().getSimpleName());
            }
        }
    }
}
