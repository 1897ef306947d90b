/*
 * When run, releases a PlacementMediaView and then removes it from the parent captured at
 * construction.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.huawei.openalliance.ad.views.PPSPlacementView;
import com.huawei.openalliance.ad.views.PlacementMediaView;

public class RemoveViewTask implements Runnable {
    public final PlacementMediaView mediaView;
    public final ViewParent parent;

    public RemoveViewTask(PPSPlacementView placementView, PlacementMediaView mediaView, ViewParent parent) {
        this.mediaView = mediaView;
        this.parent = parent;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Release happens before removal; the parent must be a ViewGroup, or the cast throws
        // ClassCastException.
        this.mediaView.release();
        ((ViewGroup) this.parent).removeView(this.mediaView);
    }
}
