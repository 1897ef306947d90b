/*
 * Reports that an ad reward was obtained by broadcasting a "$ObtainAdAward" analytics event with
 * the record's content ID and the source tag, under the holder context's package name.
 */
package unnamed;

/**
 * 激励事件上报
 */
public class AdAwardReportTask implements Runnable {
    public final ContentHandler3 recordHolder;

    public final String sourceTag;

    public AdAwardReportTask(ContentHandler3 recordHolder,
                             String sourceTag) {
        this.recordHolder = recordHolder;
        this.sourceTag = sourceTag;
    }

    @Override
    public void run() {
        // With no content record there is no content ID to send, so the task only logs.
        if (recordHolder.contentRecord == null) {
            HiAdLog.warn("EventProcessor", "contentRecord is null, can't report HA show event");
            return;
        }
        AdCommonUtils.broadcastAnalyticsEvent(recordHolder.context, recordHolder.context.getPackageName(),
                "$ObtainAdAward", recordHolder.contentRecord.getContentId(), sourceTag);
    }
}
