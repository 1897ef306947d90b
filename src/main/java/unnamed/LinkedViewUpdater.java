package unnamed;

import com.huawei.openalliance.ad.views.PPSLinkedView;

/**
 * Wraps the static call PPSLinkedView.setAutoPlay(view, false) so it can run as a Runnable.
 */
public class LinkedViewUpdater implements Runnable
{
    public final PPSLinkedView view;

    public LinkedViewUpdater(PPSLinkedView pPSLinkedView)
    {
        this.view = pPSLinkedView;
    }

    @Override
    public void run()
    {
        PPSLinkedView.setAutoPlay(view, false);
    }
}
