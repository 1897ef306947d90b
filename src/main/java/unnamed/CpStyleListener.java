package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsStyle;

import java.util.List;

/**
 * Receives the styles of one template, from the cache or from the news server.
 */
public interface CpStyleListener {
    /**
     * Gets the styles of the template; onFailure gets the error code instead.
     */
    void onSuccess(List<NewsStyle> styles);

    void onFailure(int errorCode);
}
