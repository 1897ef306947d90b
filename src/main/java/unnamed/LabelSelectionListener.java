package unnamed;

import com.huawei.discover.feed.news.service.bean.UnlikeLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirming in the popup marks the selection made and passes a copy of the labels to the
 * controller's listener.
 */
public class LabelSelectionListener implements LabelView.OnConfirmListener, LabelConfirmHandler {
    public final UnlikeLabelController controller;

    public LabelSelectionListener(UnlikeLabelController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfirm(LabelView view, List<UnlikeLabel> selectedLabels) {
        // The flag is set before notifying, so listeners already see the selection as made.
        controller.labelSelected = true;
        // A copy, so the listener is unaffected if the popup later changes its own list.
        controller.notifyLabelsSelected(new ArrayList<>(selectedLabels));
    }
}
