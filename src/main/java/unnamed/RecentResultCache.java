/*
 * Caches recent ItemProvider results in a LimitQueue with a limit of 5; getFreshItem returns the
 * latest one unless its oldest detection is five minutes old or more.
 */
package unnamed;

import com.huawei.hms.framework.common.LimitQueue;

/**
 * 最近检测结果的缓存
 */
public class RecentResultCache extends ValueCallback2<Object, ItemProvider> {
    public static RecentResultCache INSTANCE = new RecentResultCache();

    public LimitQueue<ItemProvider> recentItems = new LimitQueue<>(5, false);

    /**
     * 获取最近的结果，如果最早检测时间与现在差距不小于5分钟，则视为无效结果
     *
     * @param createNew 为true时不校验时间，直接返回最近的结果
     * @return 最近结果或新实例
     */
    public ItemProvider getFreshItem(boolean createNew) {
        ItemProvider item = recentItems.peekLast();
        // 注意：新建的实例并未添加到检测项列表中
        if (item == null) {
            return new TimingListener();
        }
        // 不校验时间，直接返回最近的结果
        if (createNew) {
            return item;
        }
        // 获取最早的检测时间
        TimingListener aItem = (TimingListener) item;
        // Ends up as the oldest positive timestamp, so entries from 2 and 7 minutes ago give an
        // age of 420000 ms, which is over the limit and yields a new instance. An empty detectMap
        // leaves 0, making the age huge; with no positive timestamp it stays at now, so the item
        // counts as fresh.
        long current = 0;
        if (!aItem.detectMap.isEmpty()) {
            // 系统的当前时间
            current = System.currentTimeMillis();
            for (int key : aItem.detectMap.keySet()) {
                DetectRecord detail = aItem.obtainItem(key);
                if (detail != null) {
                    long currentType = ((DetectData) detail).timestamp;
                    if (currentType > 0) {
                        current = Math.min(current, currentType);
                    }
                }
            }
        }
        // 与最早检测时间的差值
        long screenOffTime = Math.abs(System.currentTimeMillis() - current);
        // 5分钟内的结果视为有效
        if (screenOffTime < 5 * 60 * 1000) {
            return item;
        } else {
            return new TimingListener();
        }
    }

    @Override
    public void accept(ItemProvider aDetectItem) {
        // Removing first keeps one entry per result and makes a re-accepted result the one
        // peekLast returns.
        recentItems.remove(aDetectItem);
        recentItems.add(aDetectItem);
    }
}
