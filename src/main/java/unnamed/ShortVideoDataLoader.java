package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频列表数据加载：向新闻服务器请求与当前视频相关的短视频卡片
 *
 */
public class ShortVideoDataLoader {
    private static final String TAG = "ShortVideoPresenter";

    public NewsListCallback2 callback;

    /**
     * Set when a request is sent; the page clears it once the answer has been shown, so that only
     * one request runs at a time.
     */
    public boolean isLoading = false;

    public boolean isChinaRegion = false;

    /**
     * Requests sent and not answered yet.
     */
    public List<ShortVideoReturnHandler> pendingRequests = new ArrayList<>(16);

    /**
     * The videos loaded so far, in order.
     */
    public List<NewsModel> videoList = new ArrayList<>(16);

    public String newsId = "";

    public String cpId = "";

    /**
     * The list's in-list ads (video and picture ads among the videos).
     */
    public ShortVideoAdBase inListAds = new ShortVideoAdBase(String.valueOf(ItemType.SHORT_VIDEO_IN_LIST_AD.value)) {
        @Override
        public void placeAd(List<NewsModel> models, int index, HiAdModel ad) {
            // Inserts the ad as its own item, so the items after it move down by one.
            models.add(index, ad);
        }
    };

    /**
     * The ads shown after a video, each on the video at its position.
     */
    public ShortVideoAdBase afterAds = new ShortVideoAdBase(String.valueOf(ItemType.SHORT_VIDEO_AFTER_AD.value)) {
        @Override
        public void placeAd(List<NewsModel> models, int index, HiAdModel ad) {
            // Attaches the ad to the video at index; the list size does not change.
            models.get(index).setAfterAd(ad);
        }
    };

    public ShortVideoDataLoader(NewsListCallback2 callback) {
        this.callback = callback;
    }

    public void setChinaRegion(boolean isChinaRegion) {
        this.isChinaRegion = isChinaRegion;
    }

    /**
     * 加载与指定新闻相关的短视频
     *
     * @param newsId 当前视频的新闻ID
     * @param cpId 当前视频的CP ID
     */
    public void loadVideos(String newsId, String cpId) {
        // A call made while a request is out is dropped, not queued, and the ids it was given are
        // not kept.
        if (isLoading) {
            Logger2.info(TAG, "loadVideos is loading");
            return;
        }
        isLoading = true;
        // Kept so that onItemRemoved can ask again for the list related to the same video.
        this.newsId = newsId;
        this.cpId = cpId;
        // The callback may be null; the start and end notices are then skipped.
        if (callback != null) {
            callback.onLoadStart();
        }
        ShortVideoReturnHandler handler = new ShortVideoReturnHandler(this);
        pendingRequests.add(handler);
        NewsCloudService.queryShortVideoList(handler, cpId, newsId);
    }

    /**
     * 加载列表的广告
     */
    public void loadAds() {
        inListAds.start();
        afterAds.start();
    }

    /**
     * Puts the ads whose positions fall among the videos loaded, which follow offset items.
     */
    public void placeAds(List<NewsModel> models, int offset) {
        // In-list ads insert items before afterAds runs, so afterAds works on the list with those
        // items already in.
        inListAds.placeAds(models, offset);
        afterAds.placeAds(models, offset);
    }

    /**
     * 记录返回的视频
     *
     * @param list 返回的视频列表
     */
    public void updateList(List list) {
        // Any answer clears every pending handler, not only its own. isLoading stays set here, so
        // loadVideos stays blocked until the page clears it.
        pendingRequests.clear();
        // Items that are not NewsModel are skipped.
        for (Object item : list) {
            if (item instanceof NewsModel) {
                videoList.add((NewsModel) item);
            }
        }
        if (callback != null) {
            callback.onLoadEnd();
        }
    }

    /**
     * After a video was removed from the list, the list is loaded further when no video is left
     * after the selected one.
     */
    public void onItemRemoved(Context context, ShortVideoAdapter adapter, RecyclerView.ViewHolder holder) {
        Logger2.info(TAG, "onItemRemoved video counts:" + adapter.getModelCount());
        // With 5 videos left, a selected position of 4 or more loads more videos.
        if (adapter.selectedPosition >= adapter.getModelCount() - 1) {
            loadVideos(newsId, cpId);
        }
    }
}
