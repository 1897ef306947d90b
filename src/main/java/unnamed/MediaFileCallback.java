/*
 * Connects media and resource readiness to a VideoPlayCallback. A ready placement media file or
 * resource is handed to AsyncDispatcher as a task, and a null media file reports a null result
 * right away. loadMediaFile loads the image at the file's local path, using a callback bound to
 * this holder and that file.
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

public class MediaFileCallback extends BaseCallbackHolder<VideoPlayCallback> implements ContentBinder<VideoPlayCallback> {
    public Context context;

    public MediaFileCallback(Context context, VideoPlayCallback videoPlayCallback) {
        callback = videoPlayCallback;
        this.context = context;
    }

    public void onFileReady(PlacementMediaFile placementMediaFile) {
        if (placementMediaFile == null) {
            callback.onResult(null, null);
        } else {
            AsyncDispatcher.execute(new MediaFileLoadTask(this, placementMediaFile));
        }
    }

    public void onResourceReady(MediaResource resource) {
        if (resource == null) {
            // A null resource is ignored and produces no callback.
            return;
        }
        AsyncDispatcher.execute(new ResourceBindTask(this, resource));
    }

    /**
     * Loads the image from the file given by mediaFile.getLocalPath(); a null file does nothing.
     */
    public final void loadMediaFile(PlacementMediaFile mediaFile) {
        if (mediaFile == null) {
            return;
        }
        ImageLoader.load(context, mediaFile.getLocalPath(), new PlacementImageLoadCallback(this, mediaFile));
    }
}
