package unnamed;

import com.huawei.openalliance.ad.views.PPSLinkedView;

public class LinkedViewEffectTask implements Runnable {

    public final PPSLinkedView view;

    public LinkedViewEffectTask(PPSLinkedView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MediaConfig config = view.w(view);
        // Does nothing without a config. Only the last argument differs: 9 when x returns 2,
        // otherwise 8.
        if (config != null) {
            if (view.x(view) == 2) {
                PPSLinkedView.a(view, config.getMinEffectiveShowTime(), PPSLinkedView.y(view).q, 9);
            } else {
                PPSLinkedView.a(view, config.getMinEffectiveShowTime(), PPSLinkedView.y(view).q, 8);
            }
        }

    }
}
