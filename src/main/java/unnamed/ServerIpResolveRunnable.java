package unnamed;

public class ServerIpResolveRunnable implements Runnable {
    public final PlayStats sqm;

    public ServerIpResolveRunnable(PlayStats sqm) {
        this.sqm = sqm;
    }

    @Override
    public void run() {
        // Resolves only when a play URL is set, then stores and logs the resolved server IP.
        if (!UrlUtils.isEmptyString(PlayStats.getPlayUrl(this.sqm))) {
            PlayStats.setServerIp(this.sqm, IpResolver.resolve(PlayStats.getPlayUrl(this.sqm)));
            LogUtil.info("SqmManager", "serverIP:" + PlayStats.getServerIp(this.sqm));
        }

    }
}
