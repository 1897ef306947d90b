/*
 * Rebuilds a linear layout of feedback choice rows from a list, inflating one row per choice. Each
 * row's text is styled by its feedback reason and gets a click listener that refers back to this
 * renderer. Calling populateChoices again replaces all earlier rows, and an empty list leaves the
 * container empty.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.openalliance.ad.R;

import java.util.List;

public class FeedbackChoicesRenderer {
    public Context context;
    public ListCallback feedbackListener;
    public LinearLayout container;

    public FeedbackChoicesRenderer(Context context, ListCallback feedbackListener, LinearLayout container) {
        this.context = context;
        this.feedbackListener = feedbackListener;
        this.container = container;
    }

    public void populateChoices(List<FeedbackChoice> choices, boolean isFullScreen) {
        container.removeAllViews();
        Resources resources = context.getResources();
        for (int i = 0; i < choices.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.hiad_choices_item, null);
            TextView textView = (TextView) relativeLayout.findViewById(R.id.scroll_view_text_view);
            // Outside full screen, the text wraps its content (-2) and is centered in its row
            // (rule 13, CENTER_IN_PARENT); full screen keeps the layout's own params.
            if (!isFullScreen) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.addRule(13);
                textView.setLayoutParams(layoutParams);
            }
            textView.setText(choices.get(i).label);
            // The tag stores the reason on the text view itself, so each row's view carries its
            // own reason.
            textView.setTag(choices.get(i).reason);
            // Reasons are compared by reference. HIDE_AD gets the focus background, NOT_INTEREST
            // the special one, and WHY_THIS_AD and CLOSE_AD the normal one. WHY_THIS_AD has its
            // own text color; the others share the feedback color.
            if (choices.get(i).reason == AdFeedbackReason.HIDE_AD) {
                textView.setBackgroundResource(R.drawable.hiad_choices_feedback_focus);
                textView.setTextColor(resources.getColor(R.color.hiad_whythisad_btn_hide_text_color));
            } else if (choices.get(i).reason == AdFeedbackReason.WHY_THIS_AD) {
                textView.setBackgroundResource(R.drawable.hiad_choices_feedback_normal);
                textView.setTextColor(resources.getColor(R.color.hiad_whythisad_btn_why_text_color));
            } else if (choices.get(i).reason == AdFeedbackReason.CLOSE_AD) {
                textView.setBackgroundResource(R.drawable.hiad_choices_feedback_normal);
                textView.setTextColor(resources.getColor(R.color.hiad_whythisad_btn_fb_text_color));
            } else if (choices.get(i).reason == AdFeedbackReason.NOT_INTEREST) {
                textView.setBackgroundResource(R.drawable.hiad_choices_feedback_special);
                textView.setTextColor(resources.getColor(R.color.hiad_whythisad_btn_fb_text_color));
            } else {
                // Any other reason keeps the layout's default background and only gets the
                // feedback text color.
                textView.setTextColor(resources.getColor(R.color.hiad_whythisad_btn_fb_text_color));
                HiAdLog.debug("ScrollAdapter", "sdk do-nothing settings.");
            }
            // A new listener is created for each row, but every one holds this renderer.
            textView.setOnClickListener(new ChoiceClickListener(this));
            container.addView(relativeLayout);
        }
    }
}
