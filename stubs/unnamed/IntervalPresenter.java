package unnamed;

/**
 * Stand-in for the ads SDK's refresh of a loader's ads: each run sends the loader's request again.
 */
public class IntervalPresenter implements Runnable {
    private final LoadingAd loader;

    public IntervalPresenter(LoadingAd loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.getAdSlotParam() != null) {
            AsyncDispatcher.execute(new AdRequestTask(loader, System.currentTimeMillis(), loader.getAdSlotParam()));
        }
    }
}
