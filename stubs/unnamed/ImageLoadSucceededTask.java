package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads SDK's main-thread step after a slogan picture loaded: it is shown.
 */
public class ImageLoadSucceededTask implements Runnable {
    private final SloganImageLoader loader;

    private final Drawable drawable;

    public ImageLoadSucceededTask(SloganImageLoader loader, Drawable drawable) {
        this.loader = loader;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        loader.presenter.showSlogan(drawable);
    }
}
