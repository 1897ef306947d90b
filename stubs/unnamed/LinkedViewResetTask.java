package unnamed;

import com.huawei.openalliance.ad.views.PPSLinkedView;

/**
 * Stand-in for the ads SDK's task that takes clicks on a linked view again after one was handled.
 */
public class LinkedViewResetTask implements Runnable {
    private final LinkedViewClickListener listener;

    public LinkedViewResetTask(LinkedViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        PPSLinkedView.setClickEnabled(listener.linkedView, true);
    }
}
