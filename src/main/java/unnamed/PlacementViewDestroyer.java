/*
 * Tears down a placement view's playback. When a current media view exists it is stopped and then
 * destroyed. After that, the view's media-change and media-state listeners are removed whether or
 * not a media view was present.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSPlacementView;

public class PlacementViewDestroyer implements Runnable {

    public final PPSPlacementView view;

    public PlacementViewDestroyer(PPSPlacementView view) {
        this.view = view;
    }

    @Override
    public void run() {
        HiAdLog.info("PPSPlacementView", "destroyView");

        if (PPSPlacementView.getCurrentMediaView(this.view) != null) {
            PPSPlacementView.getCurrentMediaView(this.view).stop();
            PPSPlacementView.getCurrentMediaView(this.view).destroyView();
        }
        view.removeMediaChangeListener();
        view.removePlacementMediaStateListener();
    }
}
