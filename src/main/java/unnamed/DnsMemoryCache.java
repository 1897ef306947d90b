package unnamed;

import android.text.TextUtils;
import android.util.LruCache;

import com.huawei.hms.framework.common.Logger;

/**
 * In-memory DNS results per host, limited to 128 entries with least-recently-used eviction.
 */
public class DnsMemoryCache<T extends DnsResult> {

    public final LruCache<String, T> recordCache;

    public DnsMemoryCache() {
        this.recordCache = new LruCache<>(128);
    }

    /**
     * Update the cache item.
     *
     * @param host The key of the cache item.
     * @param value The value of the cache item.
     * @return If the operation succeeds, return true, else false.
     */
    public boolean updateRecord(String host, T value) {
        T localRrecord = recordCache.get(host);
        // A new value replaces a stored one only when its elapsedTime is larger, or when nothing
        // usable is stored. value must not be null.
        if (DnsUtil.isResultEmpty(localRrecord) || (value.createTime > localRrecord.createTime)) {
            Logger.println(2, "MemoryCache", "[DNS Memory Cache]Update one record，host: %s, value: %s",
                    host, value);
            recordCache.put(host, value);
            return true;
        }
        return false;// true代表是否成功保存
    }

    /**
     * Obtain a cache item.
     *
     * @param host The key of the cache item.
     * @return If the item exists, return it, else null.
     */
    public T getRecord(String host) {
        // Empty or null hosts return null without touching the cache.
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return recordCache.get(host);
    }

    /**
     * Remove a cache item.
     *
     * @param host The key of the cache item.
     * @return Always true.
     */
    public boolean removeRecord(String host) {
        Logger.println(2, "MemoryCache", "[DNS Memory Cache]remove one record，host: %s", host);
        recordCache.remove(host);
        return true;
    }

}
