/*
 * Receives the outcome of a short-video list load: either the newly loaded videos or an error
 * code. Further calls mark the load's progress and its end states.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.NewsModel;

import java.util.List;

/**
 * 短视频列表加载结果回调
 */
public interface NewsListCallback2 {
    /**
     * 显示加载到的视频
     *
     * @param models 新加载的视频
     */
    void showLoadedVideos(List<NewsModel> models);

    /**
     * 加载失败
     *
     * @param errorCode 错误码
     */
    void showLoadedFailed(int errorCode);

    void onLoadStart();

    void onLoadEnd();

    void onNetworkError();

    void onEmptyData();

    void onRefreshFinished();
}
