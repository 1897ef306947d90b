/*
 * Popup that lets the user pick reasons for disliking a news item from labels laid out in a flow
 * layout. The constructor inflates the layout and wires the buttons and the flow. setLabels feeds
 * a de-duplicated list to the adapter, and each tap on a label toggles it in selectedLabels and
 * flips the confirm button text. The confirm button hands selectedLabels to confirmListener, and
 * confirm or cancel both dismiss the popup. show places the window from anchorView,
 * anchorLocation, popupOffset and arrowOffset, so those must be set first.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.UnlikeLabel;
import com.huawei.discover.feed.news.view.AdapterFlowLayout;
import com.huawei.discover.feed.news.view.FitPopupWindowLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * popup window for choosing unlike labels
 *
 */
public class LabelView extends PopupWindow implements AdapterFlowLayout.ItemClickListener, View.OnClickListener, AdapterFlowLayout.MeasureListener
{
    public OnConfirmListener confirmListener;

    public TextView confirmButton = null;

    /**
     * Labels in the order they were tapped; a second tap removes one.
     */
    public ArrayList<UnlikeLabel> selectedLabels = new ArrayList<UnlikeLabel>();

    public int labelsHeight;

    public int labelsWidth;
    public View contentView = null;

    /**
     * Null until setLabels gets a non-empty list; onItemClick indexes into it.
     */
    public ArrayList<UnlikeLabel> labels;
    public LabelAdapter adapter;
    public int extraHeight;
    public int marginX;
    public int marginY;
    public View anchorView;
    public int[] anchorLocation;
    public Context context;
    public int popupOffset;
    public boolean needShowUp;
    public FitPopupWindowLayout popupLayout;
    public int arrowOffset;
    public LayoutInflater inflater;
    public AdapterFlowLayout labelFlow;
    public TextView cancelButton;

    public int mode;
    public int defaultMode;
    public int horizontal;
    public int vertical;
    public LabelView(Context context)
    {        super(context);
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        // Outside touch plus a background drawable lets a tap outside the popup dismiss it; the
        // drawable is a fully transparent color.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        contentView = inflater.inflate(R.layout.feed_dialog_unlike_label_layout, null);
        confirmButton = (TextView) contentView.findViewById(R.id.conform_btn);
        cancelButton = (TextView) contentView.findViewById(R.id.cancel_btn);
        // Starts with the dislike text, matching an empty selection; onItemClick swaps it once a
        // label is chosen.
        if (confirmButton != null)
        {            confirmButton.setText(R.string.feed_button_dislikenews);
            confirmButton.setOnClickListener(this);
        }
        if (cancelButton != null)
        {            cancelButton.setOnClickListener(this);
        }
        labelFlow = (AdapterFlowLayout) contentView.findViewById(R.id.label_flow);
        labelFlow.setOnMeasureListener(this);
        adapter = new LabelAdapter(this.context);
        labelFlow.setAdapter(adapter);
        labelFlow.setOnItemClickListener(this);
    }

    public final void setLabelsWidth(int labelsWidth)
    {        this.labelsWidth = labelsWidth;
    }

    public final int getLabelsHeight()
    {        return labelsHeight;
    }

    public void show()
    {        Logger2.info("UnlikeLabelSelectedDialog",
            StringUtils2.builderOf("show() mIsNeedShowUp = ").append(needShowUp).toString());
        int x = 0;
        int y = 0;
        // With Gravity.END the x offset counts from the right edge. Showing upward adds
        // popupOffset minus arrowOffset to the anchor y, e.g. offset 100, arrow 20 and anchor y
        // 300 give 380; otherwise the anchor position is used as is.
        if (needShowUp)
        {            x = anchorLocation[0];
            y = popupOffset - arrowOffset + anchorLocation[1];
            showAtLocation(anchorView, Gravity.TOP | Gravity.END, x, y);
        }
        else
        {            x = anchorLocation[0];
            y = anchorLocation[1];
            showAtLocation(anchorView, Gravity.TOP | Gravity.END, x, y);
        }
        update();
    }

    /**
     * Has no methods: onClick casts the listener to LabelConfirmHandler, so any listener set here
     * must also be one.
     */
    public interface OnConfirmListener
    {
    }

    @Override
    public void onClick(View v)
    {        if (R.id.conform_btn == v.getId())
    {            if (confirmListener != null)
    {                ((LabelConfirmHandler) confirmListener).onConfirm(this, selectedLabels);
            }
        }

        // Runs for every click, so cancel and confirm both close the popup.
        dismiss();
    }

    public final int getLabelsWidth()
    {        return labelsWidth;
    }

    @Override
    public void onLinesMeasured(int lineNumber, int lineMaxHeight, int lineHeight)
    {        Logger2.debug("UnlikeLabelSelectedDialog",
            StringUtils2.concat("lineNumber=", lineNumber, " lineHeight=").append(lineHeight).append("lineMaxHeight=")
                    .append(lineMaxHeight)
                    .toString());
        extraHeight = lineHeight * 2 + lineMaxHeight - 20;
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int itemPosition, Object item)
    {        try
    {            itemView.setSelected(!itemView.isSelected());
            if (itemPosition >= 0 && itemPosition < labels.size())
            {                UnlikeLabel label = labels.get(itemPosition);
                if (selectedLabels.contains(label))
                {                    selectedLabels.remove(label);
                }
                else
                {                    selectedLabels.add(label);
                }
            }

            // The text follows the selection: the dislike text when nothing is chosen, the confirm
            // text otherwise.
            if (confirmButton != null)
            {                if (selectedLabels.isEmpty())
            {                    confirmButton.setText(R.string.feed_button_dislikenews);
            }
                else
            {                    confirmButton.setText(R.string.feed_confirm);
            }
            }
        }
        catch (ArrayIndexOutOfBoundsException e)
        {            Logger2.error("UnlikeLabelSelectedDialog",
                StringUtils2.builderOf("onItemClick ArrayIndexOutOfBoundsException ").append(e.getMessage()).toString());
        }
    }

    /**
     * A LinkedHashSet drops repeats and keeps first-seen order, e.g. [A, B, A] becomes [A, B]. A
     * null or empty argument keeps the previous labels but still pushes them to the adapter.
     * Returns this for chaining.
     */
    public LabelView setLabels(ArrayList<UnlikeLabel> labels)
    {        if (labels != null && labels.size() > 0)
    {            LinkedHashSet<UnlikeLabel> li = new LinkedHashSet<UnlikeLabel>(labels);
            this.labels = new ArrayList<UnlikeLabel>(li);
        }
        adapter.setLabels(this.labels);

        return this;
    }
    public void setHorizontal(int horizontal)
    {        this.horizontal = horizontal;
    }
    public int getHorizontal()
    {        return horizontal;
    }
    public int getVertical()
    {        return vertical;
    }
}
