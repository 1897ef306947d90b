package unnamed;

/**
 * Calls refresh on the controller's target each time it runs.
 */
public class RefreshRunnable implements Runnable {

    public final RefreshController refresher;

    public RefreshRunnable(RefreshController refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        refresher.target.refresh();
    }
}
