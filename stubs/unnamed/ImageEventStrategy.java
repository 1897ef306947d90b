package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's event strategy of picture ads (media type 1).
 */
public class ImageEventStrategy extends EventStrategy {
    public ImageEventStrategy(Context context) {
        super(context);
    }

    @Override
    public int getType() {
        return 1;
    }
}
