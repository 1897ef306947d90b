package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's material cache settings: the largest file (KB) kept for a creative type, from AppConfigImpl
 * (key "cacheSize.TYPE", 10240 KB without it).
 */
public class SdkConfigStore {
    private final Context context;

    public SdkConfigStore(Context context) {
        this.context = context.getApplicationContext();
    }

    public long getCacheSize(int creativeType) {
        String value = ((AppConfigImpl) AppConfigImpl.getInstance(context)).getConfig().get("cacheSize." + creativeType);
        try {
            return value == null ? 10240L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 10240L;
        }
    }
}
