/*
 * Footer row for a list that shows a progress indicator and a status text; setState switches
 * between loading, finished and no-more-data by changing the visibilities and the text.
 */
package com.huawei.discover.feed.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.discover.feed.R;

import unnamed.Logger2;

/**
 * 自定义加载更多
 *
 */
public class LoadingMoreFooter extends LinearLayout {
    public Context context;

    public View progressBar;

    public TextView textView;

    public LoadingMoreFooter(Context context) {
        super(context);
        init(context);
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout is inflated with this view as root, so its contents attach here; setState relies
     * on progressBar and textView being found.
     */
    public final void init(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        LayoutInflater layoutInflater = inflater.cloneInContext(this.context);
        View fullView = layoutInflater.inflate(R.layout.feed_listview_footer, this);
        if (fullView != null) {
            progressBar = fullView.findViewById(R.id.loadingmore_pb);
            textView = fullView.findViewById(R.id.loadingmore_tv);
        }
    }

    /**
     * 设置加载状态
     * @param state 加载状态：0 加载中，1 加载完成，2 没有更多
     */
    public void setState(int state) {
        switch (state) {
            case 0:
                Logger2.info("LoadingMoreFooter", "setState STATE_LOADING");
                progressBar.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(context.getText(R.string.feed_listview_loading));
                setVisibility(View.VISIBLE);
                break;
            case 1:
                Logger2.info("LoadingMoreFooter", "setState STATE_COMPLETE");
                // The footer is hidden but its text is reset to the loading string; the progress
                // bar keeps its visibility, and state 0 sets it visible again.
                textView.setText(context.getText(R.string.feed_listview_loading));
                setVisibility(View.GONE);
                break;
            case 2:
                Logger2.info("LoadingMoreFooter", "setState STATE_NOMORE");
                // Shows the no-data text with the spinner hidden and the footer visible.
                textView.setText(context.getText(R.string.feed_net_unable_get_data));
                progressBar.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            // Any other value leaves the footer unchanged.
            default:
                break;
        }
    }
}
