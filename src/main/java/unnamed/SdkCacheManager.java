package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * The account SDK's in-memory copy of the global country-site configuration (global_cfg_for_android_mobile.xml in the
 * app's files); init reads it again after a download.
 */
public final class SdkCacheManager {
    private static final SdkCacheManager INSTANCE = new SdkCacheManager();

    /**
     * Empty, never null, both before init and after a failed read.
     */
    private byte[] globalConfig = new byte[0];

    private SdkCacheManager() {
    }

    public static SdkCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that a reread after a download cannot interleave with another one.
     */
    public synchronized void init(Context context) {
        FileInputStream in = null;
        try {
            in = context.openFileInput("global_cfg_for_android_mobile.xml");
            globalConfig = SdkUtils.readString(in, 4096).getBytes("UTF-8");
        } catch (IOException e) {
            SdkUtils.logError("SdkCacheManager", "global config not read", true);
            globalConfig = new byte[0];
        } finally {
            SdkUtils.closeQuietly(in);
        }
    }
}
