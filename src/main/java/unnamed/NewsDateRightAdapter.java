/*
 * RecyclerView adapter that shows each NewsDateItem's date text split into day, month and time
 * views. newsItems is filled from outside; a null or empty list gives zero rows. Each bind parses
 * the text and clears the three views when it has an unexpected shape.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsDateRightAdapter extends RecyclerView.Adapter {
    public final Context context;
    // 资讯数据
    public List<NewsDateItem> newsItems = null;

    public NewsDateRightAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binds only happen once the list has entries.
        List<NewsDateItem> list = this.newsItems;
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.newsItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DateViewHolder(LayoutInflater.from(this.context).inflate(R.layout.feed_item_news_date_right, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        String dateTime = this.newsItems.get(position).newsDate;
        List arrayList = new ArrayList();
        try {
            if (!TextUtils.isEmpty(dateTime)) {
                // Text shaped "A/B/C T" splits on the space into "A/B/C" and T, then the first
                // part splits on "/". That gives A, B, C, T, with B as the month, C as the day and
                // T as the time; A is never shown.
                String[] parts = dateTime.trim().split(" ");
                if (!TextUtils.isEmpty(parts[0])) {
                    arrayList.addAll(Arrays.asList(parts[0].split("/")));
                    // With no space, parts[1] throws after the three date parts were added. The
                    // list is left with three entries and the views are cleared.
                    arrayList.add(parts[1]);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger2.debug("NewsDateRightAdapter", e.getMessage());
        }
        // Only exactly four parts fill the views; any other count clears them.
        if (arrayList.size() == 4) {
            DateViewHolder.getDayView(dateViewHolder).setText((CharSequence) arrayList.get(2));
            // The month gets the 月 suffix; the day and time are shown as they are.
            DateViewHolder.getMonthView(dateViewHolder).setText(((String) arrayList.get(1)) + "月");
            DateViewHolder.getTimeView(dateViewHolder).setText((CharSequence) arrayList.get(3));
        } else {
            DateViewHolder.getDayView(dateViewHolder).setText("");
            DateViewHolder.getMonthView(dateViewHolder).setText("");
            DateViewHolder.getTimeView(dateViewHolder).setText("");
        }
    }

    /**
     * Holds the three text views, found once per inflated row; the static getters return them for
     * binding.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder {
        public final TextView dayView;
        public final TextView timeView;
        public final TextView monthView;

        public DateViewHolder(View view) {
            super(view);
            this.dayView = view.findViewById(R.id.tv_day);
            this.timeView = view.findViewById(R.id.tv_time);
            this.monthView = view.findViewById(R.id.tv_month);
        }

        public static TextView getDayView(DateViewHolder dateViewHolder) {
            return dateViewHolder.dayView;
        }

        public static TextView getMonthView(DateViewHolder dateViewHolder) {
            return dateViewHolder.monthView;
        }

        public static TextView getTimeView(DateViewHolder dateViewHolder) {
            return dateViewHolder.timeView;
        }
    }
}
