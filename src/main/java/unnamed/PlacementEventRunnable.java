/*
 * Logs the name of a placement event for a PPSPlacementView. Only for the CLOSE event does it
 * close the view and then pass 3 to notifyEvent.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.data.PlacementEvent;
import com.huawei.openalliance.ad.views.PPSPlacementView;

public class PlacementEventRunnable implements Runnable {
    public final PPSPlacementView view;
    public final PlacementEvent event;

    public PlacementEventRunnable(PPSPlacementView view, PlacementEvent event) {
        this.view = view;
        this.event = event;
    }

    @Override
    public void run() {
        HiAdLog.info("PPSPlacementView", "onEvent:" + this.event.getName());
        if (PlacementEvent.CLOSE == this.event) {
            this.view.onClose();
            this.view.notifyEvent(Integer.valueOf(3));
        }

    }
}
