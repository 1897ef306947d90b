package unnamed;

import com.huawei.discover.feed.news.service.bean.UnlikeLabel;

import java.util.List;

/**
 * Hands the labels picked in the popup to the click listener that opened it (showLabels reports
 * them) and then tells its result callback that the card is disliked.
 */
public class LabelPresenter implements UnlikeLabelController.Listener, UnlikeLabelCallback {
    public final UnlikeLabelClickListener clickListener;

    public LabelPresenter(UnlikeLabelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onLabelsSelected(UnlikeLabelController controller, List<UnlikeLabel> labels) {
        // The labels are shown before the result callback fires.
        clickListener.showLabels(labels);
        // The callback is looked up through the click listener and may be null.
        UnlikeLabelClickListener.ResultCallback callback = UnlikeLabelClickListener.getCallback(clickListener);
        if (callback != null) {
            // true marks the card as disliked.
            callback.onResult(clickListener, true);
        }
    }
}
