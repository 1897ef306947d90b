package unnamed;

/**
 * Reads the Magic UI version again in the background and caches it (HuaweiDeviceInfo.getMagicUiVersion hands back the cached
 * one at once).
 */
public final class MagicUiVersionRefreshTask implements Runnable {
    public final HuaweiDeviceInfo deviceInfo;

    public MagicUiVersionRefreshTask(HuaweiDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        // This runs on whichever thread executes the task; only later calls to getMagicUiVersion
        // see the refreshed value.
        HuaweiDeviceInfo.refreshMagicUiVersion(deviceInfo);
    }
}
