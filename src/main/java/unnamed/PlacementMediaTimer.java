/*
 * Timer tick for a PlacementMediaView. While the view is hidden it only flags a pending play;
 * while playing it re-queues handler message 1 and adds to the played time; otherwise it stops the
 * view's timer.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PlacementMediaView;

public class PlacementMediaTimer implements Runnable {
    public final PlacementMediaView view;

    public PlacementMediaTimer(PlacementMediaView placementMediaView) {
        this.view = placementMediaView;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.view.visible) {
            this.view.playPending = true;
            return;
        }
        PlacementMediaView placementMediaView = this.view;
        if (placementMediaView.playing) {
            // Removing before sending leaves a single message 1 queued instead of letting them
            // pile up.
            PlacementMediaView.getHandler(placementMediaView).removeMessages(1);
            PlacementMediaView.getHandler(this.view).sendEmptyMessage(1);
            PlacementMediaView.onPlayProgress(this.view);
            if (0 == PlacementMediaView.getStartTime(this.view)) {
                PlacementMediaView.setStartTime(this.view, System.currentTimeMillis());
            }
            // Adds the time since resuming to the played total: for example, a resume at 1,000 ms
            // and a tick at 1,400 ms add 400 ms. The resume time itself stays set.
            if (PlacementMediaView.getResumeTime(this.view) != 0) {
                PlacementMediaView placementMediaView2 = this.view;
                PlacementMediaView.setPlayedTime(placementMediaView2, PlacementMediaView.getPlayedTime(placementMediaView2) + (System.currentTimeMillis() - PlacementMediaView.getResumeTime(this.view)));
                return;
            }
            return;
        }
        placementMediaView.stopTimer();
    }
}
