/*
 * Chooses the text of an app detail view's button before it changes. For ads that are not download
 * ads it substitutes an open label; otherwise it returns the incoming text unchanged. The app
 * status argument is not consulted.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.views.AppDownloadButton;
import com.huawei.openalliance.ad.views.PPSAppDetailView;

public class PPSAppDetailButtonTextWatcher  implements AppDownloadButton.ButtonTextWatcher {
    public final PPSAppDetailView detailView;

    public PPSAppDetailButtonTextWatcher(PPSAppDetailView view) {

        this.detailView = view;
    }

    @Override
    public CharSequence beforeTextChanged(CharSequence withoutInstallText, AppStatus appStatus) {

        if (!PPSAppDetailView.isDownloadAd(detailView)) {

            // The view's own open text is used only when it is non-empty and the language tag
            // equals zh-CN, ignoring case; otherwise the localized hiad_download_open string is
            // used.
            if (TextUtils.isEmpty(PPSAppDetailView.getOpenText(detailView)) || !"zh-CN".equalsIgnoreCase(HashUtil.getLanguageTag())) {

                 withoutInstallText = detailView.getContext().getString(R.string.hiad_download_open);

            } else {

                withoutInstallText = PPSAppDetailView.getOpenText(detailView);
            }
        }

        return withoutInstallText;
    }
}
