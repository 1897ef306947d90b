package unnamed;

public class PlayerStartRunnable implements Runnable {
    public final com.huawei.openalliance.ad.views.PPSInterstitialVideoView host;

    public PlayerStartRunnable(com.huawei.openalliance.ad.views.PPSInterstitialVideoView view) {
        this.host = view;
    }

    @Override
    public void run() {
        // Passes true to play on the video view that getVideoView returns.
        com.huawei.openalliance.ad.views.PPSInterstitialVideoView.getVideoView(this.host).play(true);
    }
}
