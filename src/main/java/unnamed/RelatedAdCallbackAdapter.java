/*
 * Turns a list result into related-recommendation entries and forwards them to another callback.
 * On success it walks the styles in order. A style whose ad id the activity reports invalid takes
 * the next item from the head of the returned list. Otherwise, while useCache is set, a style
 * found in adCache takes the cached model, and any other style is logged and skipped. Each taken
 * model gets the related-recommend ad cpStyle and is appended to the caller's results list, which
 * is then passed on; failures are forwarded with their code unchanged.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.feed.news.ui.NewWebViewActivity;

import java.util.List;
import java.util.Map;

public class RelatedAdCallbackAdapter implements ResultCallback3 {
    public final NewWebViewActivity activity;
    public final List<NewsStyle> styles;
    public final List<NewsModel> results;
    public final boolean useCache;
    public final Map<String, NewsModel> adCache;
    public final ResultCallback3 callback;

    @Override
    public void onSuccess(Object object) {
        List<NewsModel> listModel = CommonUtil.castList(object, NewsModel.class);
        for (NewsStyle style : this.styles) {
            String adIds = style.getStyleAdid();
            NewsModel News;
            if (NewWebViewActivity.callIsInvalidString(this.activity, adIds)) {
                // Returned items are consumed from the front, one per invalid-id style, so their
                // order follows the style order.
                News = (NewsModel) listModel.remove(0);
                if (News != null) {
                    News.setCpStyle(String.valueOf(ItemType.NEWS_DETAIL_RELATED_RECOMMEND_AD.value));
                    this.results.add(News);
                }
            } else if (this.useCache && this.adCache.containsKey(adIds)) {
                News = (NewsModel) this.adCache.get(adIds);
                if (News != null) {
                    News.setCpStyle(String.valueOf(ItemType.NEWS_DETAIL_RELATED_RECOMMEND_AD.value));
                    this.results.add(News);
                }
            } else {
                Logger2.error("NewWebViewActivity", "adId:" + adIds + " failed to load");
            }
        }

        this.callback.onSuccess(this.results);
    }

    @Override
    public void onFailure(int result) {
        this.callback.onFailure(result);
    }

    public RelatedAdCallbackAdapter(NewWebViewActivity activity, List<NewsStyle> styles,
                             List<NewsModel> results, boolean isLoadCache, Map<String, NewsModel> adCache,
                             ResultCallback3 callback) {
        this.activity = activity;
        this.styles = styles;
        this.results = results;
        this.useCache = isLoadCache;
        this.adCache = adCache;
        this.callback = callback;
    }
}
