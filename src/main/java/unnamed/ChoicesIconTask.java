/*
 * Loads an ad-choices icon for a ChoicesView off the calling thread. It requests only an icon
 * asset for the ad id, takes the URL from the result, maps it to a local path, and passes that
 * path to ImageLoader with an IconDownloadCallback that holds this task. It stops silently when
 * the result, the URL or the local path is missing.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hms.ads.ChoicesView;

public class ChoicesIconTask implements Runnable {
    public final ChoicesView view;

    public final String adId;

    @Override
    public void run() {
        AdRequestOptions requestOption = new AdRequestOptions();
        requestOption.hostConfigUtil = false;
        requestOption.appParamUtil = true;
        requestOption.assetTypes = "icon";
        requestOption.adId = this.adId;
        AdAssetResult adResult = new AdLoader(this.view.getContext(), requestOption).load();
        if (adResult == null) {
            return;
        }
        String iconUrl = adResult.url;
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        String localPath = ContentPathUtil.getLocalPath(iconUrl);
        if (!TextUtils.isEmpty(localPath)) {
            ImageLoader.load(this.view.getContext(), localPath, new IconDownloadCallback(this));
        }
    }

    public ChoicesIconTask(ChoicesView view, String adId) {
        this.view = view;
        this.adId = adId;
    }
}
