/*
 * Shows each unlike label's name in an inflated TextView. setLabels replaces the whole list and
 * refreshes the views, and every position indexes straight into that list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.UnlikeLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * One selectable text per unlike label, for the popup's flow layout.
 */
public class LabelAdapter extends BaseAdapter {
    public final Context context;

    /**
     * Never null: it starts empty and setLabels swaps in an empty list for null. The given list is
     * kept by reference, so later changes to it show after the next refresh.
     */
    public List<UnlikeLabel> labels = new ArrayList<>();

    public LabelAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter.
     */
    public void setLabels(List<UnlikeLabel> labels) {
        this.labels = labels == null ? new ArrayList<>() : labels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setLabels reorders or replaces
        // the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled view when one is given; the layout's root must be a TextView or the
        // cast fails.
        TextView labelView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.feed_item_unlike_label, parent, false));
        labelView.setText(labels.get(position).getLabelName());
        return labelView;
    }
}
