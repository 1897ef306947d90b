package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.discover.feed.R;

/**
 * Builds the news list's card holder for a view type. The current cards show a right image with
 * SmallImageViewHolder; the legacy cards (enabled false) use SingleImageViewHolder for it. A big
 * video plays in its card (VideoCardViewHolder). An ad gets the news card of its shape (right
 * image, big image). The title row of a list has its own text; types without a card of their own
 * get the plain text card.
 */
public final class ViewHolderFactory {
    /**
     * Not read in this class; callers choose createHolder or createLegacyHolder by it.
     */
    public static boolean enabled = true;

    private ViewHolderFactory() {
    }

    public static BaseNewsViewHolder createHolder(ViewGroup parent, int viewType) {
        // The right-image news card is the only type that differs between current and legacy.
        if (viewType == ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value) {
            return new SmallImageViewHolder(inflate(parent, R.layout.feed_item_news_right_img));
        }
        return createCommonHolder(parent, viewType);
    }

    public static BaseNewsViewHolder createLegacyHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.ITEM_TYPE_NEWS_RIGHT_IMG.value) {
            return new SingleImageViewHolder(inflate(parent, R.layout.feed_item_news_right_img));
        }
        return createCommonHolder(parent, viewType);
    }

    private static BaseNewsViewHolder createCommonHolder(ViewGroup parent, int viewType) {
        // Every type matches at most one branch, so the order of checks only matters for the final
        // fallback.
        if (viewType == ItemType.ITEM_TYPE_NEWS_BIG_VIDEO.value) {
            return new VideoCardViewHolder(inflate(parent, R.layout.feed_item_news_big_video));
        }
        // Big-image and short-video news, sticky news and big-image ads all share the big-image
        // layout and holder.
        if (viewType == ItemType.ITEM_TYPE_NEWS_BIG_IMG.value
                || viewType == ItemType.ITEM_TYPE_NEWS_SHORT_VIDEO.value
                || viewType == ItemType.ITEM_TYPE_NEWS_STICKY.value
                || viewType == ItemType.ITEM_TYPE_AD_BIG_IMG.value
                || viewType == ItemType.ITEM_TYPE_AD_BIG_IMG_DOWNLOAD.value) {
            return new ImageTextViewHolder(inflate(parent, R.layout.feed_item_news_big_img));
        }
        if (viewType == ItemType.ITEM_TYPE_NEWS_THREE_IMG.value) {
            return new NewsThreeImageHolder(inflate(parent, R.layout.feed_item_news_three_img));
        }
        // Right-video news and right-image ads use SmallImageViewHolder in both current and legacy
        // lists.
        if (viewType == ItemType.ITEM_TYPE_NEWS_RIGHT_VIDEO.value
                || viewType == ItemType.ITEM_TYPE_AD_RIGHT_IMG.value
                || viewType == ItemType.ITEM_TYPE_AD_RIGHT_IMG_DOWNLOAD.value) {
            return new SmallImageViewHolder(inflate(parent, R.layout.feed_item_news_right_img));
        }
        if (viewType == ItemType.ITEM_TYPE_NEWS_LEFT_TWO_RIGHT_ONE.value) {
            // Both multi-news shapes share one holder; only the layout differs.
            return new MultiNewsViewHolder(inflate(parent, R.layout.feed_item_news_left_two_right_one));
        }
        if (viewType == ItemType.ITEM_TYPE_NEWS_LEFT_ONE_RIGHT_TWO.value) {
            return new MultiNewsViewHolder(inflate(parent, R.layout.feed_item_news_left_one_right_two));
        }
        if (viewType == ItemType.ITEM_TYPE_NEWS_TITLE.value) {
            // The title row reuses the plain text holder with its own layout.
            return new NewsCardViewHolder(inflate(parent, R.layout.feed_item_news_title));
        }
        if (viewType == ItemType.ITEM_TYPE_HUMAN_SET.value) {
            return new PersonalizedHeadHolder(inflate(parent, R.layout.feed_item_personalized_head));
        }
        // Any other type, unknown ones included, gets the plain text card, so null is never
        // returned.
        return new NewsCardViewHolder(inflate(parent, R.layout.feed_item_news_no_img));
    }

    private static View inflate(ViewGroup parent, int layoutId) {
        // Not attached here, as RecyclerView attaches the row itself; parent still supplies the
        // layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
