package unnamed;

import com.huawei.discover.feed.news.service.bean.UnlikeLabel;

import java.util.List;

/**
 * Hears which labels the user picked in the popup; null when the card has no labels to pick.
 */
public interface UnlikeLabelCallback {
    /**
     * controller is the popup the labels came from; labels may be null.
     */
    void onLabelsSelected(UnlikeLabelController controller, List<UnlikeLabel> labels);
}
