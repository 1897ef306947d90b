package unnamed;

import com.huawei.openalliance.ad.db.bean.ContentRecord;

/**
 * Stand-in for the ads SDK's receiver of an ad request's answer: the content is handed to the loader, a failure is
 * logged.
 */
public class AdResponseListener {
    private final LoadingAd loader;

    public AdResponseListener(LoadingAd loader) {
        this.loader = loader;
    }

    public void onAdResponse(ContentRecord record) {
        loader.onContentReady(record);
    }

    public void onAdFailed(int code) {
        HiAdLog.warn(loader.getLogTag(), "ad request failed: " + code);
    }
}
