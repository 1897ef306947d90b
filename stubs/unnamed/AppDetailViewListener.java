package unnamed;

import com.huawei.openalliance.ad.views.PPSAppDetailView;

/**
 * Stand-in for the ads SDK's listener of an app detail bar: the bar it acts on.
 */
public class AppDetailViewListener {
    public final PPSAppDetailView detailView;

    public AppDetailViewListener(PPSAppDetailView detailView) {
        this.detailView = detailView;
    }
}
