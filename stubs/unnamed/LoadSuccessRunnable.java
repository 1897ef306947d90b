package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ads SDK's task that hands a loaded placement picture to its presenter's
 * callback.
 */
public class LoadSuccessRunnable implements Runnable {
    public final PlacementImageLoadCallback owner;

    public final Drawable drawable;

    public LoadSuccessRunnable(PlacementImageLoadCallback owner, Drawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        owner.presenter.callback.onResult(owner.file, drawable);
    }
}
