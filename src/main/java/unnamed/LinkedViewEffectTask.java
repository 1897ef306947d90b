/*
 * Runnable that reads the linked view's media config and, when one exists, reports an effective
 * show with the config's minimum effective show time and the view's current show-area percent.
 */
package unnamed;

import com.huawei.openalliance.ad.views.PPSLinkedView;

public class LinkedViewEffectTask implements Runnable {

    public final PPSLinkedView view;

    public LinkedViewEffectTask(PPSLinkedView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MediaConfig config = PPSLinkedView.mediaConfig(view);
        // Does nothing without a config. Only the last argument differs: 9 when linkedState returns 2,
        // otherwise 8.
        if (config != null) {
            if (PPSLinkedView.linkedState(view) == 2) {
                PPSLinkedView.reportEffectiveShow(view, config.getMinEffectiveShowTime(), PPSLinkedView.showAreaPercent(view), 9);
            } else {
                PPSLinkedView.reportEffectiveShow(view, config.getMinEffectiveShowTime(), PPSLinkedView.showAreaPercent(view), 8);
            }
        }

    }
}
