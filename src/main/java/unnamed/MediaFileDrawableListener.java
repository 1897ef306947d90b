/*
 * Adds to ExtendedWXListener one callback that delivers a PlacementMediaFile together with a
 * Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

public interface MediaFileDrawableListener extends ExtendedWXListener {
    void onMediaFileReady(PlacementMediaFile placementMediaFile, Drawable drawable);
}
