/*
 * Receives the full-screen and back button clicks of a short video view.
 */
package unnamed;

import com.huawei.discover.feed.shortvideo.view.ShortVideoView;

/**
 * 短视频播放控件的全屏和返回按钮回调
 */
public interface ShortVideoViewController {
    void onFullScreenClick(ShortVideoView view);

    void onBackClick(ShortVideoView view);
}
