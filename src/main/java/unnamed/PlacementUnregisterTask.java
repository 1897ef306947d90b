package unnamed;

import com.huawei.openalliance.ad.views.PPSPlacementView;

public class PlacementUnregisterTask implements Runnable {

    public final PPSPlacementView placementView;

    public PlacementUnregisterTask(PPSPlacementView view) {

        this.placementView = view;
    }

    /**
     * Clears both listener slots to null and empties the collection from d; nothing here is
     * reversed.
     */
    @Override
    public void run() {
        HiAdLog.info("PPSPlacementView", "unregister");

        PPSPlacementView.a(placementView, PPSPlacementView.h(placementView), true);

        PPSPlacementView.a(placementView, PPSPlacementView.k(placementView), true);

        PPSPlacementView.a(placementView, (PlacementListener) null);

        PPSPlacementView.b(placementView, (PlacementListener) null);

        PPSPlacementView.d(placementView).clear();

        PPSPlacementView.l(placementView).i();

        PPSPlacementView.m(placementView).a(null);

        PPSPlacementView.n(placementView);
    }
}
