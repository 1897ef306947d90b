/*
 * Shows a list of date items with one marked as selected and keeps the selection scrolled into
 * view. The constructor only stores the context. initView must run before the setters, because it
 * inflates the layout and creates the list and the adapter that setDateList, setOnDateItemSelected
 * and setSelectedDate write to.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;

import java.util.List;

import unnamed.NewsDateAdapter;
import unnamed.Logger2;
import unnamed.NewsDateItem;
import unnamed.ValueListener2;

/**
 * 日期列表视图
 *
 */
public class NewsDateRecyclerView extends LinearLayout {
    private static final String TAG = "DateRecyclerView";

    public RecyclerView recyclerView;

    public Context context;

    public NewsDateAdapter dateAdapter;

    /**
     * 构造函数
     *
     * @param context Context
     */
    public NewsDateRecyclerView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs 属性
     */
    public NewsDateRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public NewsDateRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger2.info(TAG, "init");
        this.context = context;
    }

    public void initView() {
        // Inflating with attachToRoot true adds the layout to this view and returns this view, so
        // the lookup searches the inflated children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.feed_news_detail_header_layout, this, true);
        recyclerView = inflate.findViewById(R.id.news_date_recyclerview);
        dateAdapter = new NewsDateAdapter(context);
        recyclerView.setAdapter(dateAdapter);
        recyclerView.setLayoutManager(new CenterLayoutManager(context, 0, false));
    }

    /**
     * Replaces the adapter's items, its selected index and the flag taken from useAnimation, then
     * refreshes every row and smooth scrolls the selected position into view.
     */
    public void setDateList(List<NewsDateItem> list, int i, boolean useAnimation) {
        dateAdapter.items = list;
        dateAdapter.selectedPosition = i;
        dateAdapter.expanded = useAnimation;
        dateAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(i);
    }

    public void setOnDateItemSelected(ValueListener2 valueListener) {
        this.dateAdapter.listener = valueListener;
    }

    /**
     * Scrolls first, then marks the position as selected with a full refresh; the item list itself
     * is unchanged.
     */
    public void setSelectedDate(int i) {
        recyclerView.smoothScrollToPosition(i);
        dateAdapter.selectedPosition = i;
        dateAdapter.notifyDataSetChanged();
    }
}
