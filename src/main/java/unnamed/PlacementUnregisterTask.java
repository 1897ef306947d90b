/*
 * Tears down a placement view when run. It unregisters the current and next media views, drops
 * both listeners, clears the ad list, stops the show monitor, clears the presenter's ad and resets
 * the play index.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSPlacementView;

public class PlacementUnregisterTask implements Runnable {

    public final PPSPlacementView placementView;

    public PlacementUnregisterTask(PPSPlacementView view) {

        this.placementView = view;
    }

    @Override
    public void run() {
        HiAdLog.info("PPSPlacementView", "unregister");

        // The current media view is unregistered before the next one; both calls pass true.
        PPSPlacementView.unregisterMediaView(placementView, PPSPlacementView.getCurrentMediaView(placementView), true);

        PPSPlacementView.unregisterMediaView(placementView, PPSPlacementView.getNextMediaView(placementView), true);

        PPSPlacementView.setMediaChangeListener(placementView, (PlacementListener) null);

        PPSPlacementView.setMediaStateListener(placementView, (PlacementListener) null);

        // clear() empties the list in place, so anything holding the same list object also sees it
        // empty.
        PPSPlacementView.getPlacementAds(placementView).clear();

        PPSPlacementView.getShowMonitor(placementView).stopMonitor();

        // Passing null leaves the presenter with no placement ad.
        PPSPlacementView.getPresenter(placementView).setPlacementAd(null);

        PPSPlacementView.resetPlayIndex(placementView);
    }
}
