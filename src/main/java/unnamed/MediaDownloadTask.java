/*
 * Queues a pre-download of one placement media file. When run, it logs the masked URL, builds a
 * MediaDownloadRequest from the file's metadata and the stored priority, placement and content
 * IDs, sets its tag, and adds it to the owner's download manager.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

/**
 * 预下载多媒体文件
 */
public class MediaDownloadTask implements Runnable {

    public final PlacementMediaFile mediaFile;

    public final boolean restrictToWifi;

    public final int priority;

    public final String placementId;

    public final String contentId;

    public final Integer tag;

    public final PlacementAdManager owner;

    /**
     * 多媒体下载任务
     *
     * @param manager        广告控制器
     * @param mediaFile      多媒体文件
     * @param restrictToWifi 是否限制下载网络
     * @param priority       下载优先级
     * @param placementId    广告位ID
     * @param contentId      广告id
     * @param tag            tag
     */
    public MediaDownloadTask(PlacementAdManager manager, PlacementMediaFile mediaFile,
                             boolean restrictToWifi, int priority,
                             String placementId, String contentId, Integer tag) {
        this.owner = manager;
        this.mediaFile = mediaFile;
        this.restrictToWifi = restrictToWifi;
        this.priority = priority;
        this.placementId = placementId;
        this.contentId = contentId;
        this.tag = tag;
    }

    @Override
    public void run() {
        HiAdLog.debug("PlacementAd", "download media:" + AdCommonUtils.maskSensitiveText(mediaFile.getUrl()));

        // The file size is narrowed to int. The third argument is true when getCheckSha256 returns
        // 0. The sixth is false only when restrictToWifi is set and getDownloadNetwork is not 1;
        // for example, restricted with network 0 gives false.
        final MediaDownloadRequest task = new MediaDownloadRequest(mediaFile.getUrl(),
                (int) mediaFile.getFileSize(), mediaFile.getCheckSha256() == 0, mediaFile.getSha256(),
                priority, !restrictToWifi || 1 == mediaFile.getDownloadNetwork(),
                mediaFile.getMime(), placementId, contentId, 60, restrictToWifi, 1);
        task.tag = tag;
        owner.downloadManager.addTask(task);
    }
}
