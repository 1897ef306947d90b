/*
 * Delivers a short video load result to its presenter. A successful list is cached first, then
 * stored in the presenter, then shown through the presenter's callback. A failure passes its error
 * code to that callback.
 */
package unnamed;

import java.util.List;

/**
 * 返回数据刷新
 *
 */
public class ShortVideoReturnHandler implements ResultCallback3 {
    public final ShortVideoDataLoader presenter;

    public ShortVideoReturnHandler(ShortVideoDataLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        Logger2.info("ShortVideoPresenter", "ReturnDataHandle onDone");
        // Data that is not a List, or a presenter with no callback, is ignored entirely, and
        // nothing is cached.
        if (presenter.callback != null && data instanceof List<?>) {
            List shortVideoList = (List) data;
            // 缓存当前返回的数据
            ShortVideoCache.Holder.INSTANCE.cacheList(shortVideoList);
            presenter.updateList(shortVideoList);
            presenter.callback.showLoadedVideos(shortVideoList);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        Logger2.info("ShortVideoPresenter", "ReturnDataHandle load error");

        if (presenter.callback != null) {
            presenter.callback.showLoadedFailed(errorCode);
        }
    }
}
