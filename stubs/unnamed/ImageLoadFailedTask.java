package unnamed;

/**
 * Stand-in for the ads SDK's main-thread step after a slogan picture failed to load: the default picture, if allowed.
 */
public class ImageLoadFailedTask implements Runnable {
    private final SloganImageLoader loader;

    public ImageLoadFailedTask(SloganImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.placeholderEnabled) {
            loader.presenter.showDefault();
        }
    }
}
