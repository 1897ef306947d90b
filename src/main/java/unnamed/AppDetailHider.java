/*
 * Callback whose execute hides the detail view of the listener given at construction by calling
 * setShown(false) on it.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSAppDetailView;

public class AppDetailHider implements Callback {
    public final AppDetailViewListener holder;

    public AppDetailHider(AppDetailViewListener listener) {
        this.holder = listener;
    }

    @Override
    public void execute() {
        this.holder.detailView.setShown(false);
    }
}
