package unnamed;

public class PlayerStartRunnable implements Runnable {
    public final com.huawei.openalliance.ad.views.i host;

    public PlayerStartRunnable(com.huawei.openalliance.ad.views.i view) {
        this.host = view;
    }

    @Override
    public void run() {
        // Passes true to play on the object that static a returns.
        com.huawei.openalliance.ad.views.i.a(this.host).play(true);
    }
}
