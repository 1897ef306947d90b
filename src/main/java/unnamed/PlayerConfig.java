package unnamed;

/**
 * Settings that WisePlayer.init and DmpLoader.init take: log level and files, network use, cache,
 * user agent, and the native engine's licence parameters.
 */
public class PlayerConfig {
    /**
     * By default logging is INFO, network use is allowed, the cache is off, and the log path and
     * user agent are empty. The licence fields stay null until set.
     */
    public int logLevel = LogUtil.LogLevel.INFO.value;

    public String logPath = "";

    public int logFileCount;

    public int logFileSize;

    public boolean allowNetwork = true;

    public boolean enableCache;

    public String userAgent = "";

    public String licenseAcsUrl;

    public String deviceId;

    public String appId;

    public String projectId;
}
