package unnamed;

/**
 * What DmpBase.open takes: the native engine's licence parameters, its init mode and its log
 * settings (level, folder, file count and size).
 */
public class DmpBaseParam {
    public String licenseAcsUrl;

    public String deviceId;

    public String appId;

    public int initMode;

    public String projectId;

    /**
     * Logging starts at level 1 with an empty folder; file count and size stay 0 unless set.
     */
    public int logLevel = 1;

    public String logDir = "";

    public int logOverlays;

    public int logFileSize;

    public DmpBaseParam(String licenseAcsUrl, String deviceId, String appId, int initMode, String projectId) {
        this.licenseAcsUrl = licenseAcsUrl;
        this.deviceId = deviceId;
        this.appId = appId;
        this.initMode = initMode;
        this.projectId = projectId;
    }
}
