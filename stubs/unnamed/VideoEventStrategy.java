package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's event strategy of video ads (and the other ad types given to it).
 */
public class VideoEventStrategy extends EventStrategy {
    private final int adType;

    public VideoEventStrategy(Context context, int adType) {
        super(context);
        this.adType = adType;
    }

    @Override
    public int getType() {
        return adType;
    }
}
