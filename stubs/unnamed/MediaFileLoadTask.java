package unnamed;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

/**
 * Stand-in for the ads SDK's task that loads a placement media file's picture off the caller's
 * thread (MediaFileCallback.loadMediaFile).
 */
public class MediaFileLoadTask implements Runnable {
    private final MediaFileCallback holder;

    private final PlacementMediaFile file;

    public MediaFileLoadTask(MediaFileCallback holder, PlacementMediaFile file) {
        this.holder = holder;
        this.file = file;
    }

    @Override
    public void run() {
        holder.loadMediaFile(file);
    }
}
