package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's tap on a feedback choice (FeedbackChoicesRenderer): the row's reason
 * (its tag) goes to the renderer's feedback listener; a close reason carries its label.
 */
public class ChoiceClickListener implements View.OnClickListener {
    private final FeedbackChoicesRenderer renderer;

    public ChoiceClickListener(FeedbackChoicesRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onClick(View view) {
        Object reason = view.getTag();
        if (renderer.feedbackListener == null || !(reason instanceof AdFeedbackReason)) {
            return;
        }
        switch ((AdFeedbackReason) reason) {
            case HIDE_AD:
                renderer.feedbackListener.clear();
                break;
            case WHY_THIS_AD:
                renderer.feedbackListener.refresh();
                break;
            default:
                renderer.feedbackListener.add(((TextView) view).getText().toString());
                break;
        }
    }
}
