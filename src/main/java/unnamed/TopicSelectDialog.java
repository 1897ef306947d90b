/*
 * Bottom dialog for choosing topics. The constructor inflates the layout, makes the sheet
 * container transparent, looks up the page navigation views and the topic RecyclerView, and sets
 * the window's dim amount to zero. setNextEnabled changes only how the next-page control looks, by
 * fading the tips text and swapping the arrow drawable. The topic layout manager field is never
 * set in this class.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.huawei.discover.me.R;

public class TopicSelectDialog extends BottomDialog {
    public View nextPageLayout;
    public ImageView nextPageImage;
    public TextView nextTips;
    public FlexboxLayoutManager topicLayoutManager;
    public RecyclerView topicRecycler;
    public View prevPageLayout;

    public TopicSelectDialog(Context context) {
        super(context);
        setContentView(R.layout.me_layout_bottom_dialog);

        // The sheet container may be missing from the window, so its background is cleared only
        // when it is found.
        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet !=null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        prevPageLayout = getDelegate().findViewById(R.id.prev_page_layout);
        nextPageLayout = getDelegate().findViewById(R.id.next_page_layout);
        nextTips = (TextView) getDelegate().findViewById(R.id.next_tips);
        nextPageImage = (ImageView) getDelegate().findViewById(R.id.next_page);
        topicRecycler = (RecyclerView) getDelegate().findViewById(R.id.recycler_topic);

        // The down indicator is optional; when present, tapping it dismisses the dialog.
        ImageView imgDownIndicator  = (ImageView) getDelegate().findViewById(R.id.img_down_indicator);
        if (imgDownIndicator != null)
            imgDownIndicator.setOnClickListener(v -> dismiss());
        // nextTips is used without a null check, so the layout must contain next_tips.
        nextTips.setText(R.string.me_select_done);

        // FLAG_DIM_BEHIND stays set, but with dimAmount 0 the content behind the dialog is not
        // darkened.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        getWindow().setAttributes(lp);
    }

    /**
     * Changes appearance only: alpha 0.9 with arrow_right when enabled, alpha 0.5 with
     * arrow_right_disable otherwise; no listener or enabled flag is touched.
     */
    public void setNextEnabled(boolean status){
        if (status) {
            nextTips.setAlpha(0.9f);
            nextPageImage.setImageResource(R.drawable.arrow_right);
        } else {
            nextTips.setAlpha(0.5f);
            nextPageImage.setImageResource(R.drawable.arrow_right_disable);
        }
    }

}
