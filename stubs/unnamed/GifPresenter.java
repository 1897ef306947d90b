package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's GIF view presenter: loads a GIF through the ImageLoader; a loaded
 * GIF goes to its view, a failure to its callback as status -3, then the callback is finished.
 */
public class GifPresenter {
    /**
     * What the presenter tells its host.
     */
    public interface StatusCallback {
        void onStatus(int status);

        void onFinish();
    }

    /**
     * The view that shows the GIF.
     */
    public interface GifView {
        void show(GifDrawable drawable);
    }

    public final Context context;

    public final GifView view;

    public final StatusCallback callback;

    public GifPresenter(Context context, GifView view, StatusCallback callback) {
        this.context = context;
        this.view = view;
        this.callback = callback;
    }

    public void load(String path) {
        ImageLoader.load(context, path, new GifLoadCallback(this));
    }
}
