package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

/**
 * Stand-in for the ads SDK's callback of a placement media file's load: the file and its picture
 * (both null when there is no file, the picture null when it failed).
 */
public interface VideoPlayCallback extends BaseView<VideoPlayCallback> {
    void onResult(PlacementMediaFile file, Drawable drawable);
}
