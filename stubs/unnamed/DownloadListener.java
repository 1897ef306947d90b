package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's listener of an ad's material download: the record, once its files
 * are in (null when none could be got).
 */
public interface DownloadListener {
    void onDownloaded(ContentRecord contentRecord);
}
