/*
 * Header bar with an arrow that toggles a row of dates; the row can also fade with a slide offset.
 * The constructor inflates the layout, sends arrow clicks to this view and sets up the date list
 * with a non-scrolling CustomLayoutManager and a NewsDateRightAdapter. A click flips the expanded
 * flag, rotates the arrow, shows or hides the row and reports the requested state to an optional
 * DateHeaderListener. setDateList and playDateLayoutAnimation both scroll to the position in
 * NewsSelectionState.Holder.instance.count.
 */
package com.huawei.discover.feed.news.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;

import java.util.List;

import unnamed.DateHeaderListener;
import unnamed.NewsDateRightAdapter;
import unnamed.NewsDateItem;
import unnamed.NewsSelectionState;

/**
 * 列表头部
 *
 */
public class NewsHeaderBar extends LinearLayout implements View.OnClickListener {
    /**
     * True pairs with the arrow near 0 degrees and the date row faded or hidden; it starts as
     * true.
     */
    public boolean expanded = true;

    public Context context;

    /**
     * Optional; onClick checks it for null before notifying it.
     */
    public DateHeaderListener headerBarListener;

    public View headerView;

    public ImageView arrowView;

    public RecyclerView dateRecyclerView;

    public NewsDateRightAdapter dateAdapter;

    public List<NewsDateItem> dateList;

    /**
     * 构造函数
     *
     * @param context Context
     */
    public NewsHeaderBar(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs 属性
     */
    public NewsHeaderBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs 属性
     * @param defStyleAttr 默认样式
     */
    public NewsHeaderBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        headerView = LayoutInflater.from(this.context).inflate(R.layout.feed_news_detail_header_bar, this, true);
        arrowView = headerView.findViewById(R.id.iv_arrow);
        arrowView.setOnClickListener(this);
        dateRecyclerView = headerView.findViewById(R.id.rv_date_right);
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(this.context);
        customLayoutManager.setScrollEnabled(false);
        dateRecyclerView.setLayoutManager(customLayoutManager);
        dateAdapter = new NewsDateRightAdapter(this.context);
        dateRecyclerView.setAdapter(dateAdapter);
    }

    /**
     * playDateLayoutAnimation
     *
     * @param rtl 是否从右向左播放
     */
    public void playDateLayoutAnimation(boolean rtl) {
        // Jumps to the stored position before the rows animate.
        dateRecyclerView.scrollToPosition(NewsSelectionState.Holder.instance.count);
        RecyclerView recyclerView = this.dateRecyclerView;
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), rtl
                ? R.anim.feed_news_date_layout_right_to_left : R.anim.feed_news_date_layout_left_to_right));
        // A full refresh lays the rows out again, and scheduleLayoutAnimation runs the chosen
        // animation on that layout.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * setSlideOffset
     *
     * @param f 滑动偏移
     */
    public void setSlideOffset(float f) {
        // Alpha and rotation follow the offset linearly. Example: f 0.5 gives alpha 0.5 and
        // rotation -45, and f 1 gives alpha 0 and rotation 0. The row is always set visible, so
        // only its alpha hides it.
        dateRecyclerView.setVisibility(View.VISIBLE);
        dateRecyclerView.setAlpha(1.0f - f);
        arrowView.setRotation((1.0f - f) * -90.0f);
        // Only offsets above 0.9 count as expanded, and the next click toggles from that state.
        expanded = f > 0.9f;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_arrow) {
            // The state before the click decides everything. The listener is told the opposite of
            // it. An expanded bar rotates the arrow from 0 to -90 over 200 ms and shows the row. A
            // collapsed one rotates the arrow back to 0 and makes the row invisible, which keeps
            // its space in the layout.
            boolean z = expanded;
            DateHeaderListener dateHeaderListener = headerBarListener;
            if (dateHeaderListener != null) {
                dateHeaderListener.onExpandStateChanged(!z);
            }
            ((ObjectAnimator) ObjectAnimator.ofFloat(arrowView, "rotation", new float[] {z ? 0.0f : -90.0f,
                    z ? -90.0f : 0.0f }).setDuration(200)).start();
            dateRecyclerView.setVisibility(z ? 0 : 4);
            expanded = !expanded;
        }
    }

    public void setDateList(List<NewsDateItem> list) {
        this.dateList = list;
        dateAdapter.newsItems = dateList;
        dateAdapter.notifyDataSetChanged();
        // Keeps the stored position in view after the refresh.
        dateRecyclerView.scrollToPosition(NewsSelectionState.Holder.instance.count);
    }

    public void setHeaderBarListener(DateHeaderListener dateHeaderListener) {
        this.headerBarListener = dateHeaderListener;
    }
}
