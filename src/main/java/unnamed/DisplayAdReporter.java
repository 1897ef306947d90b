/*
 * Runnable that broadcasts a "$DisplayAd" analytics event with the app's own package name, the
 * content record's id and the given event name. Without a content record it logs an error and
 * sends nothing.
 */
package unnamed;

public class DisplayAdReporter implements Runnable {
    public final ContentHandler3 handler;
    public final String eventName;

    @Override
    public void run() {
        if (handler.contentRecord == null) {
            HiAdLog.error("EventProcessor", "contentRecord is null, can't report HA show event");
            return;
        }

        AdCommonUtils.broadcastAnalyticsEvent(
            handler.context,
            handler.context.getPackageName(),
            "$DisplayAd",
            handler.contentRecord.getContentId(),
            eventName
        );
    }

    public DisplayAdReporter(ContentHandler3 contentHandler, String str) {
        this.handler = contentHandler;
        this.eventName = str;
    }
}
