package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's factory of event strategies by ad type.
 */
public final class AdProcessorFactory {
    private AdProcessorFactory() {
    }

    public static EventStrategy create(Context context, int adType) {
        return new VideoEventStrategy(context, adType);
    }
}
