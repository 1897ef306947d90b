package unnamed;

import com.huawei.openalliance.ad.views.AppDownloadButton;

/**
 * Stand-in for the ads SDK's listener of an app detail view's download button: shown, hidden.
 */
public interface DetailButtonListener {
    void onShowButton(AppDownloadButton button);

    void onHideButton(AppDownloadButton button);
}
