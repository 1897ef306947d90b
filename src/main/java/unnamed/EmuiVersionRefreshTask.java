package unnamed;

/**
 * Reads the EMUI version again in the background and caches it (HuaweiDeviceInfo.getEmuiVersion hands back the cached
 * one at once).
 */
public final class EmuiVersionRefreshTask implements Runnable {
    /**
     * The instance whose cached version is refreshed when the task runs.
     */
    public final HuaweiDeviceInfo deviceInfo;

    public EmuiVersionRefreshTask(HuaweiDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        HuaweiDeviceInfo.refreshEmuiVersion(deviceInfo);
    }
}
