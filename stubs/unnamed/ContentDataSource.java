package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's event strategy of interstitial video ads (media type 3), by which
 * their play progress is reported.
 */
public class ContentDataSource extends EventStrategy {
    public ContentDataSource(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 3;
    }
}
