/*
 * Holds the footer row of a list and switches its progress bar, tip text and clickability
 * according to an integer state.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout loadLayout;
    public ProgressBar progressBar;
    public TextView tipView;

    /**
     * The three ids must exist in the inflated layout, or the fields stay null and setFooterState
     * cannot update them.
     */
    public FooterViewHolder(View itemView) {
        super(itemView);
        loadLayout = itemView.findViewById(R.id.load_layout);
        progressBar = itemView.findViewById(R.id.footer_progressbar);
        tipView = itemView.findViewById(R.id.footer_tip);
    }

    public void setFooterState(final int state) {
        switch (state) {
            // no more data
            case 2:
                progressBar.setVisibility(View.GONE);
                tipView.setText(R.string.feed_short_video_no_more);
                loadLayout.setClickable(false);
                break;
            // loading
            case 1:
                // Without a network, the loading state shows the same tip and clickable layout as
                // state 3, with no spinner.
                if (NetworkUtils.isNetworkConnected()) {
                    loadLayout.setClickable(false);
                    progressBar.setVisibility(View.VISIBLE);
                    tipView.setText(R.string.feed_short_video_loading);
                } else {
                    loadLayout.setClickable(true);
                    progressBar.setVisibility(View.GONE);
                    tipView.setText(R.string.feed_short_video_load_no_network);
                }
                break;
            // load failed, tap to retry
            case 3:
                // The layout is clickable only in state 3 and in state 1 without a network, so
                // taps are accepted only where no load is running.
                loadLayout.setClickable(true);
                progressBar.setVisibility(View.GONE);
                tipView.setText(R.string.feed_short_video_load_no_network);
                break;
            // Any other state leaves the views as they were.
            default:
                break;
        }
    }
}
