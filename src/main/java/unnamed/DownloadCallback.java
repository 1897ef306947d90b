/*
 * Handles a finished content download for a loading ad and decides, under the ad's lock, whether
 * it came before the loading timeout. If it did, the timeout flag is set and the pending timeout
 * task is cancelled, and the content is delivered through the executor or directly. If the
 * download is late, only a late-download time is recorded, and an async late notification is sent
 * when loading has started and a listener exists.
 */
package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

public class DownloadCallback implements DownloadListener {
    public final LoadingAd owner;

    public DownloadCallback(LoadingAd owner){
        this.owner = owner;
    }

    public void onDownloaded(final ContentRecord contentRecord) {
        HiAdLog.info(owner.getLogTag(), "onDownloaded");
        owner.monitor.setDownloadedTime(System.currentTimeMillis());
        // Checking and setting loadingTimeout under the owner's lock stops two concurrent calls
        // here from both delivering content.
        synchronized (owner) {
            HiAdLog.info(owner.getLogTag(), "onDownloaded, loadingTimeout:" + owner.loadingTimeout);
            if (!owner.loadingTimeout) {
                owner.loadingTimeout = true;
                ExecutorHolder.executor.cancel(owner.timeoutTaskId);
                // Creative type 12 is delivered on the calling thread; any other type, or a null
                // record, is scheduled on the executor with zero delay.
                if (contentRecord == null || 12 != contentRecord.getCreativeType()) {
                    DownloadNotifyTask task = new DownloadNotifyTask(this, contentRecord);
                    ExecutorHolder.executor.schedule(task, null, 0L);
                } else {
                    HiAdLog.info(owner.getLogTag(), "notify linked ad on current thread");
                    owner.onContentReady(contentRecord);
                }

            } else {
                LoadingAd loadingAd = owner;
                loadingAd.monitor.setLateDownloadTime(System.currentTimeMillis());
                // A late notification needs a positive start time and a non-null load listener.
                if (loadingAd.monitor.getStartTime() > 0L && loadingAd.getLoadListener() != null) {
                    AsyncDispatcher.execute(new LateDownloadNotifier(loadingAd, contentRecord));
                }
            }

        }
    }
}
