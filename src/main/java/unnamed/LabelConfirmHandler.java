package unnamed;

import com.huawei.discover.feed.news.service.bean.UnlikeLabel;

import java.util.List;

/**
 * Hears the labels selected when the popup's confirm button is pressed.
 */
public interface LabelConfirmHandler {
    /**
     * selectedLabels holds the labels checked at the moment confirm was pressed.
     */
    void onConfirm(LabelView view, List<UnlikeLabel> selectedLabels);
}
