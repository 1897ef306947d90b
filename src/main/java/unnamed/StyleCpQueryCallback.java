/*
 * Handles the result of a style template query for a ShortVideoAdBase. On success it stores the
 * parsed templates on the base, records the query time under the key given at construction, and
 * compares the templates' JSON with the copy saved in preferences. Only when they differ does it
 * save the new JSON and apply the valid subset. Failures are only logged.
 */
package unnamed;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;

public class StyleCpQueryCallback implements StyleCpCallback {
    public final ShortVideoAdBase base;
    public final String timestampKey;

    public StyleCpQueryCallback(ShortVideoAdBase base, String timestampKey) {
        this.base = base;
        this.timestampKey = timestampKey;
    }

    @Override
    public void onSuccess(List templates) {
        Logger2.info("ShortVideoAdBase", "queryStyleCpList onDone, adType = " + ShortVideoAdBase.getAdType(base));
        ShortVideoAdBase.setTemplates(base, ShortVideoAdBase.parseTemplates(base, templates));
        // The timestamp is written before the comparison, so it is updated even when the templates
        // are unchanged.
        NetworkUtils.putLongPref(NetworkUtils.getApplication(), "short_video_ad",
                timestampKey, System.currentTimeMillis());
        // An empty template list becomes the empty string, which matches an absent saved value
        // (default ""), so an empty result then changes nothing further.
        String adStr = ShortVideoAdBase.getTemplates(base).size() <= 0 ? "" :
                BitmapUtils.toJson(ShortVideoAdBase.getTemplates(base), true);

        String key = base.getTemplateKey();
        String local = NetworkUtils.getStringPref(NetworkUtils.getApplication(), "short_video_ad", key, "");
        if (adStr.equals(local)) {
            return;
        }

        Logger2.info("ShortVideoAdBase", "update local ad template, adType = " + ShortVideoAdBase.getAdType(base));
        NetworkUtils.saveStringPref(NetworkUtils.getApplication(), "short_video_ad", key, adStr);
        List validList = ShortVideoAdBase.filterValidTemplates(base, ShortVideoAdBase.getTemplates(base));
        // If none of the new templates pass the filter, the new JSON is still saved but nothing is
        // applied.
        if (validList.size() <= 0) {
            return;
        }
        base.applyTemplates(validList);
    }

    @Override
    public void onFailure(int errorCode) {
        Logger2.error("ShortVideoAdBase", "queryStyleCpList onFailure, adType = " + ShortVideoAdBase.getAdType(base)
                + ", errorCode = " + errorCode);
    }
}
