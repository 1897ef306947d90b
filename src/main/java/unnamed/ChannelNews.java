/*
 * Feed channel that turns user actions into numbered tasks or Messages posted to one
 * AdRequestLoader, which does the work. A refresh from the button or from the cloud increments the
 * refresh counter before posting. Loading more clears NewsUtil.needRefresh first. Item removal and
 * deletion send the item id or list along in the message. A shared instance is kept in
 * SingletonHolder.
 */
package unnamed;

import android.os.Message;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;

public class ChannelNews extends Channel2 {
    public AdRequestLoader controller;

    /**
     * INSTANCE is created the first time SingletonHolder is used, and JVM class initialization
     * makes that happen once even across threads.
     */
    public static class SingletonHolder {
        public static final ChannelNews INSTANCE = new ChannelNews();
    }

    /**
     * The constructor is public, so each extra instance gets its own loader and calls AdManager
     * init again.
     */
    public ChannelNews() {
        Logger2.info("ChannelNews", "ChannelNews Constructor");
        this.controller = new AdRequestLoader();
        AdManager.getInstance().init(NetworkUtils.getApplication());
    }

    @Override
    public void refreshByButton() {
        Logger2.info("ChannelNews", "btnRefresh");
        NewsUtil.incrementRefreshTimes();
        this.controller.postTask(13);
    }

    @Override
    public void loadMore() {
        Logger2.info("ChannelNews", "loadMore");
        NewsUtil.needRefresh = false;
        this.controller.postTask(4);
    }

    @Override
    public void refresh(boolean update) {
        StringUtils2.logWithBoolean("refresh , fromCloud: ", update, "ChannelNews");
        // Only a cloud refresh posts a task; a call with update false is logged and does nothing
        // else.
        if (update) {
            NewsUtil.incrementRefreshTimes();
            this.controller.postTask(3);
        }
    }

    @Override
    public void removeAndAddItem(String itemId) {
        Logger2.info("ChannelNews", "removeAndAddItem");
        // Message.obtain takes a pooled message; what 10 selects the handling in the loader and
        // obj carries the item id.
        Message message = Message.obtain();
        message.what = 10;
        message.obj = itemId;
        this.controller.post(message);
    }

    @Override
    public void deleteItem(List<NewsModel> newsList) {
        Logger2.info("ChannelNews", "deleteItem");
        Message message = Message.obtain();
        // The message carries the caller's list object itself, so changes the caller makes later
        // are visible to the loader.
        message.what = 12;
        message.obj = newsList;
        this.controller.post(message);
    }
}
