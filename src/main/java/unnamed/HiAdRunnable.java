package unnamed;

import com.huawei.openalliance.ad.inter.HiAd;

public class HiAdRunnable implements Runnable {
    public final HiAd ad;
    
    public HiAdRunnable(HiAd hiAd) {
        this.ad = hiAd;
    }

    @Override
    public void run() {
        // Starts the AdManager2 of the ad's context, then calls refresh on NetworkManager.
        AdManager2.getInstance(ad.context).start();
        NetworkManager.getInstance().refresh();
    }
}
