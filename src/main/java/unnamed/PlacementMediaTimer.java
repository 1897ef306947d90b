package unnamed;

import com.huawei.openalliance.ad.views.PlacementMediaView;

public class PlacementMediaTimer implements Runnable {
    public final PlacementMediaView view;

    public PlacementMediaTimer(PlacementMediaView placementMediaView) {
        this.view = placementMediaView;
    }

    @Override // java.lang.Runnable
    public void run() {
        // When r is false, only t is set.
        if (!this.view.r) {
            this.view.t = true;
            return;
        }
        PlacementMediaView placementMediaView = this.view;
        if (placementMediaView.s) {
            // Removing queued copies first leaves at most one message 1 pending from this path.
            PlacementMediaView.f(placementMediaView).removeMessages(1);
            PlacementMediaView.f(this.view).sendEmptyMessage(1);
            PlacementMediaView.g(this.view);
            // A zero from a() is replaced once with the current time.
            if (0 == PlacementMediaView.a(this.view)) {
                PlacementMediaView.a(this.view, System.currentTimeMillis());
            }
            // For a non-zero h(), the time elapsed since it is added to b(). For example, 1000 ms
            // elapsed adds 1000.
            if (PlacementMediaView.h(this.view) != 0) {
                PlacementMediaView placementMediaView2 = this.view;
                PlacementMediaView.b(placementMediaView2, PlacementMediaView.b(placementMediaView2) + (System.currentTimeMillis() - PlacementMediaView.h(this.view)));
                return;
            }
            return;
        }
        placementMediaView.h();
    }
}
