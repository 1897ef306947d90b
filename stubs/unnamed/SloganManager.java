package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for the ads SDK's splash slogan presenter: its slogans' table, the screen orientation it shows them in, the
 * cache settings, and the view that shows the slogan picture (or the default one).
 */
public class SloganManager {
    public final ClearableDao dataSource;

    public final Config config;

    public final SdkConfigStore contentRecordStore;

    private final ImageView view;

    private final int defaultImage;

    public SloganManager(Context context, ImageView view, int orientation, int defaultImage) {
        this.dataSource = SloganDao.getInstance(context);
        this.config = new Config(orientation);
        this.contentRecordStore = new SdkConfigStore(context);
        this.view = view;
        this.defaultImage = defaultImage;
    }

    public void showSlogan(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public void showDefault() {
        view.setImageResource(defaultImage);
    }

    /**
     * The orientation the slogan is shown in (1 portrait, else landscape).
     */
    public static class Config {
        private final int orientation;

        public Config(int orientation) {
            this.orientation = orientation;
        }

        public int getOrientation() {
            return orientation;
        }
    }
}
