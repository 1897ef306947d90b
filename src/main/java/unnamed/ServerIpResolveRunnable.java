/*
 * Looks up a server IP for the play URL through IpResolver, stores it on the play stats and logs
 * it. An empty URL leaves everything unchanged.
 */
package unnamed;

public class ServerIpResolveRunnable implements Runnable {
    public final PlayStats sqm;

    public ServerIpResolveRunnable(PlayStats sqm) {
        this.sqm = sqm;
    }

    @Override
    public void run() {
        if (!UrlUtils.isEmptyString(this.sqm.playUrl)) {
            this.sqm.setServerIp(IpResolver.resolve(this.sqm.playUrl));
            LogUtil.info("SqmManager", "serverIP:" + this.sqm.serverIp);
        }

    }
}
