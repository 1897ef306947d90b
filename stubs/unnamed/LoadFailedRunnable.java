package unnamed;

/**
 * Stand-in for the ads SDK's task that tells a placement presenter's callback that its picture
 * did not load (no drawable).
 */
public class LoadFailedRunnable implements Runnable {
    public final PlacementImageLoadCallback owner;

    public LoadFailedRunnable(PlacementImageLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.callback.onResult(owner.file, null);
    }
}
