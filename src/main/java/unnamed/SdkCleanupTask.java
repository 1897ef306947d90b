/*
 * Clears content, event, slogan, template and placement records for the instance's context, then
 * marks the data as cleared once every clear has returned.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.HiAd;

public class SdkCleanupTask implements Runnable {
    public final HiAd hiAd;

    public SdkCleanupTask(HiAd hiAd) {
        this.hiAd = hiAd;
    }

    @Override
    public void run() {
        ContentRecordDaoImpl.getInstance(hiAd.context).clearAll();
        EventRecordDao.getInstance(hiAd.context).clearAll();
        SloganDao.getInstance(hiAd.context).clearAll();
        TemplateRecordDao.getInstance(hiAd.context).clearAll();
        PlacementRecordDao.getInstance(hiAd.context).clearAll();
        HiAd.markDataCleared(hiAd);
    }
}
