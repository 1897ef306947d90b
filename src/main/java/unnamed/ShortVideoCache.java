/*
 * Keeps one shared, lazily created copy of the short video list most recently returned. The nested
 * holder creates it on first use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频列表最近一次返回数据的缓存
 */
public class ShortVideoCache {
    public List cachedList = new ArrayList(16);

    private ShortVideoCache() {
    }

    /**
     * 缓存当前返回的数据
     *
     * @param list 返回的视频列表
     */
    public synchronized void cacheList(List list) {
        // Replaces the field with a new copy, so later changes to the caller's list do not reach
        // the cache.
        cachedList = new ArrayList(list);
    }

    public static class Holder {
        public static final ShortVideoCache INSTANCE = new ShortVideoCache();
    }
}
