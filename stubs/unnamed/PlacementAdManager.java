package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

/**
 * Stand-in for the ads SDK's placement ad manager, as far as its media goes: queues the download
 * of a placement ad's media file (the SDK's MediaDownloadTask) on its media downloader.
 */
public class PlacementAdManager {
    public final MediaDownloadManager downloadManager;

    public PlacementAdManager(Context context) {
        downloadManager = new MediaDownloadManager(context);
    }

    public void preloadMedia(PlacementMediaFile mediaFile, boolean wifiOnly, String placementId, String contentId) {
        if (mediaFile != null) {
            AsyncDispatcher.execute(new MediaDownloadTask(this, mediaFile, wifiOnly, 0, placementId, contentId, null));
        }
    }
}
