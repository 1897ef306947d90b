/*
 * Lists news items as date cards. getItemViewType picks one of four layouts from selectedPosition
 * and expanded, and onCreateViewHolder inflates that layout into one of three holder types.
 * onBindViewHolder fills the title and the date parts from parseDate, then sets start and end
 * margins by position and selection. Clicks report the bound position through listener. The caller
 * sets items, selectedPosition and expanded directly, so the adapter needs a refresh for changes
 * to show.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 信息日历点击适配器
 *
 */
public class NewsDateAdapter extends RecyclerView.Adapter {

    private static final String TAG = "NewsDateAdapter";
    /**
     * 信息列表
     */
    public List<NewsDateItem> items = null;

    /**
     * 当前activity上下文
     */
    public Context context;

    /**
     * 当前选中项的位置
     */
    public int selectedPosition;

    /**
     * Switches every item between the in-year layouts (false) and the cross-year layouts (true).
     */
    public boolean expanded = false;

    /**
     * 选中监听
     */
    public ValueListener2 listener;

    /**
     * 构造函数
     *
     * @param mContext 上下文
     */
    public NewsDateAdapter(Context mContext) {
        this.context = mContext;
    }

    // 视图类型: 0/1 年内选中/未选中, 2/3 跨年选中/未选中
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 1 share InYearViewHolder and differ only in layout, so binding checks
        // selectedPosition again to choose margins; types 2 and 3 have their own holders.
        switch (viewType) {
            case 1:
                return new InYearViewHolder(LayoutInflater.from(context).inflate(R.layout.feed_item_news_date_in_year_normal, parent, false));
            case 0:
                return new InYearViewHolder(LayoutInflater.from(context).inflate(R.layout.feed_item_news_date_in_year_selected, parent, false));
            case 2:
                return new OutYearSelectedViewHolder(LayoutInflater.from(context).inflate(R.layout.feed_item_news_date_out_year_selected, parent, false));
            case 3:
                return new OutYearViewHolder(LayoutInflater.from(context).inflate(R.layout.feed_item_news_date_out_year_normal, parent, false));
            default:
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.feed_item_news_date_empty, parent, false));
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class InYearViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView dayView;
        public final TextView monthView;
        public final TextView timeView;

        /**
         * The four text views are looked up once here, so binding only sets text.
         */
        public InYearViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            dayView = itemView.findViewById(R.id.tv_day);
            monthView = itemView.findViewById(R.id.tv_month);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }

    static class OutYearViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView monthAndDayView;

        public OutYearViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            monthAndDayView=itemView.findViewById(R.id.tv_month_and_day);
        }
    }

    static class OutYearSelectedViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public final TextView yearView;
        public final TextView monthView;
        public final TextView dayView;
        public OutYearSelectedViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);

            dayView = itemView.findViewById(R.id.tv_day);
            monthView = itemView.findViewById(R.id.tv_month);
            yearView = itemView.findViewById(R.id.tv_year);
        }
    }

    /**
     * A value of -1 leaves that side unchanged. Start and end margins follow layout direction. The
     * cast holds for item views inflated against the RecyclerView parent in onCreateViewHolder.
     */
    public final void setMargins(View v, int l, int t, int r, int b) {
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) v.getLayoutParams();
        if (l != -1) {
            p.setMarginStart(l);
        }
        if (t != -1) {
            p.topMargin = t;
        }
        if (r != -1) {
            p.setMarginEnd(r);
        }
        if (b != -1) {
            p.bottomMargin = b;
        }
        // Setting the params again applies the changed margins on the next layout.
        v.setLayoutParams(p);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both show no items.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    /**
     * Turns a value shaped like "Y/M/D hh:mm" into [Y, M, D, hh:mm]. Null or blank input gives an
     * empty list.
     */
    public final List<String> parseDate(String time) {
        List<String> dateList = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(time)) {
                return dateList;
            }
            // Splits on single spaces, so two spaces in a row leave an empty string as the time
            // part.
            String[] dates = time.trim().split(" ");
            if (!TextUtils.isEmpty(dates[0])) {
                dateList.addAll(Arrays.asList(dates[0].split("/")));
                // Input with no space throws here after the date parts were added; the catch then
                // returns those three parts, which the binders clear.
                dateList.add(dates[1]);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            Logger2.debug(TAG, e.getMessage());
        }
        return dateList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof InYearViewHolder) {
            InYearViewHolder viewHolder = (InYearViewHolder) holder;
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(items.get(position).newsTitle);

            List<String> list = parseDate(items.get(position).newsDate);
            // The binders use only a four-part result; anything else clears the date views.
            if (list.size() == 4) {
                // In-year cards leave out index 0, the year, and add a suffix to the month.
                viewHolder.dayView.setText(list.get(2));
                viewHolder.monthView.setText(list.get(1) + "月");
                viewHolder.timeView.setText(list.get(3));
            } else {
                viewHolder.dayView.setText("");
                viewHolder.monthView.setText("");
                viewHolder.timeView.setText("");
            }

            // The lambda captures this bind's position, so a click reports the index the item had
            // when it was bound.
            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onValueChanged(position);
                }
            });

            // Position 0 is checked before the last position, so a one-item list gets the
            // first-item margins. A selected card gets 2 dp less on each side: as the first item
            // it has 14 dp start and 6 dp end instead of 16 and 8.
            if (position == 0) {//第一个左margin特殊处理
                setMargins(viewHolder.itemView, ScreenUtils.dpToPx(context,
                        selectedPosition == position ? 14F : 16F), -1,
                        ScreenUtils.dpToPx(context, selectedPosition == position ? 6F : 8F), -1);
            } else if (position == items.size() - 1) {
                //最后一个右margin特殊处理
                setMargins(viewHolder.itemView, ScreenUtils.dpToPx(context,
                        selectedPosition == position ? 6F : 8F), -1,
                        ScreenUtils.dpToPx(context, selectedPosition == position ? 14F : 16F), -1);
            } else {
                //默认的margin，之前如果选中则使用选中的左右边距，如果之前未选中，则使用第一个的左右边距，保证布局间距统一
                setMargins(viewHolder.itemView,
                        ScreenUtils.dpToPx(context, selectedPosition == position ? 6F : 8F),
                        -1,
                        ScreenUtils.dpToPx(context, selectedPosition == position ? 6F : 8F),
                        -1);
            }
        } else if (holder instanceof OutYearViewHolder) {
            OutYearViewHolder viewHolder = (OutYearViewHolder) holder;
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(items.get(position).newsTitle);

            List<String> list = parseDate(items.get(position).newsDate);
            if (list.size() == 4) {
                // Shows month and day joined by a slash, without year or time.
                viewHolder.monthAndDayView.setText(list.get(1) + "/" + list.get(2));
            } else {
                viewHolder.monthAndDayView.setText("");
            }

            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onValueChanged(position);
                }
            });

            // Only unselected cards use this holder, so its margins are fixed at the unselected 16
            // and 8 dp.
            if (position == 0) { //第一个左margin特殊处理
                setMargins(viewHolder.itemView, ScreenUtils.dpToPx(context, 16F), -1, ScreenUtils.dpToPx(context, 8F), -1);
            } else if (position == items.size() - 1) {//最后一个右margin特殊处理
                setMargins(viewHolder.itemView, ScreenUtils.dpToPx(context, 8F), -1,
                        ScreenUtils.dpToPx(context, 16F), -1);
            } else {
                //默认的margin
                setMargins(viewHolder.itemView,
                        ScreenUtils.dpToPx(context, 8F),
                        -1,
                        ScreenUtils.dpToPx(context, 8F),
                        -1);
            }
        } else if (holder instanceof OutYearSelectedViewHolder) {
            OutYearSelectedViewHolder viewHolder = (OutYearSelectedViewHolder) holder;
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(items.get(position).newsTitle);

            List<String> list = parseDate(items.get(position).newsDate);
            if (list.size() == 4) {
                viewHolder.dayView.setText(list.get(2));
                viewHolder.monthView.setText(list.get(1) + "月");
                // Selected cross-year cards show the year, index 0, in place of the time.
                viewHolder.yearView.setText(list.get(0));
            } else {
                viewHolder.dayView.setText("");
                viewHolder.monthView.setText("");
                viewHolder.yearView.setText("");
            }

            viewHolder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onValueChanged(position);
                }
            });

            // This holder is created only for the selected position, so it always uses the
            // selected 14 and 6 dp values.
            if (position == 0) {//第一个左margin特殊处理
                setMargins(viewHolder.itemView, ScreenUtils.dpToPx(context, 14F), -1,
                        ScreenUtils.dpToPx(context, 6F), -1);
            } else if (position == items.size() - 1) {
                //最后一个右margin特殊处理
                setMargins(viewHolder.itemView, ScreenUtils.dpToPx(context, 6F), -1,
                        ScreenUtils.dpToPx(context, 14F), -1);
            } else {
                //默认的margin
                setMargins(viewHolder.itemView,
                        ScreenUtils.dpToPx(context, 6F),
                        -1,
                        ScreenUtils.dpToPx(context, 6F),
                        -1);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only selectedPosition gets a selected type. For example, the selected item gives 2 when
        // expanded and 0 otherwise, and every other item gives 3 or 1.
        if (selectedPosition == position) {
            if(expanded){
                return 2;
            }else{
                return 0;
            }
        } else {
            if(expanded){
                return 3;
            }else {
                return 1;
            }
        }
    }
}
