package unnamed;

/**
 * Stand-in for the ads SDK's click task of a placement view: reports the click (event 1) to the
 * view.
 */
public class PlacementClickTask implements Runnable {
    public final PlacementClickListener listener;

    public PlacementClickTask(PlacementClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.placementView.notifyEvent(1);
    }
}
