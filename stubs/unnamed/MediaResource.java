package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

/**
 * Stand-in for the ads SDK's loaded media resource: a placement media file with its picture.
 */
public class MediaResource {
    public final PlacementMediaFile file;

    public final Drawable drawable;

    public MediaResource(PlacementMediaFile file, Drawable drawable) {
        this.file = file;
        this.drawable = drawable;
    }
}
