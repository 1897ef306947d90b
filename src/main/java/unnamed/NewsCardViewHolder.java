/*
 * News card holder. initViews looks up the root RelativeLayout by id, and bindImages leaves the
 * given ImageViews as they are. The adapter hides the unlike layout for this holder type on every
 * bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.huawei.discover.feed.R;
import com.huawei.discover.feed.news.service.bean.NewsModel;

/**
 * 新闻卡片 ViewHolder
 */
public class NewsCardViewHolder extends BaseNewsViewHolder {
    public NewsCardViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initViews() {
            RelativeLayout rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main);
    }

    @Override
    public void bindImages(NewsModel newsData,
                              ImageView[] imageUrls,
                              int initialSize) {
    }
}
