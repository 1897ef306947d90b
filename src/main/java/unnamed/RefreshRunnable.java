package unnamed;

/**
 * Refreshes the whole adapter each time it runs.
 */
public class RefreshRunnable implements Runnable {

    public final NewsListAdapter refresher;

    public RefreshRunnable(NewsListAdapter refresher) {
        this.refresher = refresher;
    }

    @Override
    public void run() {
        refresher.notifyDataSetChanged();
    }
}
