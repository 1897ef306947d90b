package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.List;

/**
 * A content channel of the feed (news is channel 3): what the list asks of it.
 */
public abstract class Channel2 {
    public int channelId;

    /**
     * channelId stays 0 until this is called.
     */
    public void init(int channelId) {
        this.channelId = channelId;
    }

    public abstract void refreshByButton();

    public abstract void loadMore();

    public abstract void refresh(boolean update);

    public abstract void removeAndAddItem(String itemId);

    public abstract void deleteItem(List<NewsModel> newsList);
}
