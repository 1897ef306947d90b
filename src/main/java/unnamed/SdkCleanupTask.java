package unnamed;

import com.huawei.openalliance.ad.inter.HiAd;

/**
 * Empties every ad table, then calls HiAd.d.
 */
public class SdkCleanupTask implements Runnable {
    public final HiAd hiAd;

    public SdkCleanupTask(HiAd hiAd) {
        this.hiAd = hiAd;
    }

    @Override
    public void run() {
        ContentRecordDao.getInstance(HiAd.c(hiAd)).clearAll();
        EventRecordDao.getInstance(HiAd.c(hiAd)).clearAll();
        SloganDao.getInstance(HiAd.c(hiAd)).clearAll();
        TemplateRecordDao.getInstance(HiAd.c(hiAd)).clearAll();
        PlacementRecordDao.getInstance(HiAd.c(hiAd)).clearAll();
        // Runs after the clears, so it sees the tables already empty.
        HiAd.d(hiAd);
    }
}
