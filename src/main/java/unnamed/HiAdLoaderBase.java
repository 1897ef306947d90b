/*
 * Base for feed native-ad loading: subclasses supply ad slot ids through loadAdIds, and a
 * NativeAdLoader is built for those ids with this object as its listener. refreshAd starts a load
 * and sets loadState to 1. onAdsLoaded filters the returned ads, maps them to feed item types and
 * caches them per id under the class-wide lock, then sets state 2; onAdFailed sets -1. Each state
 * change signals queueReady, and getAdListFromCache later pulls at most one usable ad per id, in
 * adIds order.
 */
package unnamed;

import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 信息流广告基类
 */
public abstract class HiAdLoaderBase implements NativeAdListener {
    /**
     * Static, so one monitor is shared by every instance of every subclass; it guards the adIds
     * swap, the queueing of a load result and cache reads.
     */
    public static final Object lock = new Object();
    /**
     * Maps an ad creative type to a feed item type; adsLoadedHandle drops any ad whose creative
     * type has no entry here.
     */
    public static final Map<Integer, Integer> AD_TYPE_TO_ITEM_TYPE = new ConcurrentHashMap(16);

    /**
     * Slot ids in the order getAdListFromCache returns ads; only these ids are read from a load
     * result.
     */
    public List<String> adIds;
    /**
     * Per-id queues of cached ads, oldest first, each capped at 50 by putAdModel.
     */
    public Map<String, HiAdQueue<HiAdModel>> adQueues;
    public NativeAdLoader loader;
    public final ReentrantLock queueLock;
    public final Condition queueReady;
    /**
     * Values set in this class: -1 initially or after failure, 1 after a load request, 2 after ads
     * arrive.
     */
    public int loadState;

    /**
     * Supplies the slot ids for startAdLoader; an empty list leaves loader null, so refreshAd
     * starts no load.
     */
    public abstract List<String> loadAdIds();

    public HiAdLoaderBase() {
        this.adIds = new ArrayList(16);
        this.adQueues = new ConcurrentHashMap(16);
        this.queueLock = new ReentrantLock();
        this.queueReady = queueLock.newCondition();
        this.loadState = -1;
    }

    static {

        //广告
        AD_TYPE_TO_ITEM_TYPE.put(3, ItemType.ITEM_TYPE_AD_BIG_IMG.value);    //大图广告
        AD_TYPE_TO_ITEM_TYPE.put(7, ItemType.ITEM_TYPE_AD_RIGHT_IMG.value);  //右图广告
        AD_TYPE_TO_ITEM_TYPE.put(6, ItemType.ITEM_TYPE_AD_BIG_VIDEO.value);     //大视频广告
        AD_TYPE_TO_ITEM_TYPE.put(8, ItemType.ITEM_TYPE_AD_THREE_IMG.value);    //三图广告

        AD_TYPE_TO_ITEM_TYPE.put(103, ItemType.ITEM_TYPE_AD_BIG_IMG_DOWNLOAD.value); //大图下载广告
        AD_TYPE_TO_ITEM_TYPE.put(106, ItemType.ITEM_TYPE_AD_BIG_VIDEO_DOWNLOAD.value); //大视频下载广告
        AD_TYPE_TO_ITEM_TYPE.put(107, ItemType.ITEM_TYPE_AD_RIGHT_IMG_DOWNLOAD.value); //右图下载广告
        AD_TYPE_TO_ITEM_TYPE.put(108, ItemType.ITEM_TYPE_AD_THREE_IMG_DOWNLOAD.value); //三图下载广告

    }



    //更新广告 ID
    public void refreshAdIds(List<String> ids) {
        Logger2.info("HiAdBase", "refreshAdIds");
        if (ids != null && ids.size() > 0) {
            String[] id = new String[ids.size()];
            ((List) ids).toArray(id);
            // The new loader replaces any previous one, set up the same way as in createAdLoader.
            loader = new NativeAdLoader(NetworkUtils.getApplication(), id, false);    //加载广告
            loader.setListener(this);                           //添加监听
            loader.enableDirectReturnVideoAd(true);             //直接返回视频广告
            // Cached ads from the previous ids are discarded before the new ids take effect.
            adQueues.clear();                                   //清理缓存
            synchronized (HiAdLoaderBase.lock) {
                Logger2.debug("HiAdBase", "clean ad cache");
                // The caller's list is kept by reference, so a later startAdLoader clear() empties
                // that same list.
                adIds = ids;
            }
        }
    }

    public void refreshAd() {
        Logger2.info("HiAdBase", "refreshAd");

        // The loader is created lazily from loadAdIds on first use.
        if (loader == null) {
            startAdLoader();
        }

        // Still null when loadAdIds gave no ids; no load is started and loadState stays unchanged.
        if (loader == null) {
            Logger2.info("HiAdBase", "refreshAd mAdLoader is null");
        } else {
            Logger2.info("HiAdBase", "refreshAd mAdLoader is not null");
            // State 1 marks a request in flight until onAdsLoaded or onAdFailed replaces it.
            loadState = 1;
            loader.loadAds(4, false);
        }
    }

    public void startAdLoader() {
        Logger2.info("HiAdBase", "startAdLoader");
        // Empties the list object held so far before the reference is replaced by the subclass's
        // new list.
        adIds.clear();
        adIds = loadAdIds();
        createAdLoader();
    }

    @Override
    public void onAdFailed(int i) {
        // Failure also signals queueReady, so any thread waiting on it wakes and can see -1.
        setLoadState(-1);
        Logger2.error("HiAdBase", "onAdFailed, errorCode:" + i);
    }

    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> dataMap) {
        Logger2.info("HiAdBase", StringUtils2.builderOf("onAdsLoaded, dataMap.size:").append(dataMap.size()).toString());
        // getAdListFromCache takes the same lock, so it does not run while this batch is being
        // queued.
        synchronized (HiAdLoaderBase.lock) {  //加锁
            adsLoadedHandle(dataMap);
        }
        // Set after the static lock is released; the signal is sent under the separate queueLock.
        setLoadState(2);
    }

    public void createAdLoader() {
        // An empty id list clears loader instead of building one with no slots.
        if (adIds.size() <= 0) {
            Logger2.info("HiAdBase", "startAdLoader ,adId.size <=0");
            loader = null;
            return;
        }
        Logger2.info("HiAdBase", "startAdLoader ,adId.size >0");
        String[] aId = new String[adIds.size()];
        adIds.toArray(aId);
        loader = new NativeAdLoader(NetworkUtils.getApplication(), aId,false);
        loader.setListener(this);
        loader.enableDirectReturnVideoAd(true);
    }

    /**
     * 设置加载状态
     */
    public void setLoadState(int newState) {
        StringUtils2.logWithIndex("signalRead state=", newState, "HiAdBase");
        // The state is written before the signal; signal wakes at most one thread waiting on
        // queueReady and needs queueLock held, hence the lock and finally unlock.
        loadState = newState;
        ReentrantLock lock = queueLock;
        lock.lock();
        try {
            this.queueReady.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * 从缓存中取广告
     * isTail 为 true 时取后加载的广告
     * false 取先加载的广告
     * */
    public final List<HiAdModel> getAdListFromCache(boolean isTail) {
        StringUtils2.logWithBoolean("getAdListFromCache isTail=", isTail, "HiAdBase");
        synchronized (HiAdLoaderBase.lock) {
            List<HiAdModel> list = new ArrayList(16);
            // Walks ids in adIds order and takes at most one ad per id, so the result has no more
            // than adIds.size() entries.
            for (String adId : this.adIds) {
                HiAdQueue<HiAdModel> hiAdQueue = this.adQueues.get(adId);

                HiAdModel hiAdModel = null;
                if (hiAdQueue != null) {
                    // Polls up to size() times, and every polled ad is removed even when expired
                    // or invalid; for example [expired A, valid B, valid C] with isTail false
                    // polls A, then B, stops, and leaves [C].
                    for (int i = hiAdQueue.size(); i > 0; i--) {
                        if (isTail) {
                            hiAdModel = hiAdQueue.items.size() > 0 ? (HiAdModel) hiAdQueue.items.pollLast() : null;      //取尾部数据
                        } else {
                            hiAdModel = hiAdQueue.items.size() > 0 ? (HiAdModel) hiAdQueue.items.pollFirst() : null;     //取头部数据
                        }
                        if (hiAdModel != null && hiAdModel.isValid() && !hiAdModel.isExpired()) {
                            break;
                        }
                    }
                }
                // If every entry in a queue was bad, nothing is added for that id.
                if (hiAdModel != null && hiAdModel.isValid() && !hiAdModel.isExpired()) {
                    list.add(hiAdModel);
                }
            }
            return list;
        }
    }

    /**
     * 为指定子队列添加广告
     */
    public final synchronized void putAdModel(HiAdModel model) {
        // Method-level synchronized locks this instance; adsLoadedHandle calls it while also
        // holding the static lock.
        HiAdQueue<HiAdModel> hiAdQueue = adQueues.get(model.getAdId());

        if (hiAdQueue == null) {
            final int defaultCapacity = 50;  //队列中默认存储广告数量
            // A new queue is stored in adQueues only at the end, after the ad has been offered.
            hiAdQueue = new HiAdQueue<>(defaultCapacity);
        }
        // A full queue drops its oldest ad before appending, so 50 items become 49 and then 50
        // again.
        if (hiAdQueue.items.size() >= 50 && hiAdQueue.items.size() > 0) {
            hiAdQueue.items.removeFirst();
        }
        try {
            hiAdQueue.items.offerLast(model);
        } catch (ClassCastException e) {
            Logger2.error("HiAdQueue", "putHead ClassCastException");
        } catch (IllegalArgumentException e) {
            Logger2.error("HiAdQueue", "putHead IllegalArgumentException");
        }
        adQueues.put(model.getAdId(), hiAdQueue);
    }

    /**
     * 处理广告加载成功数据
     * */
    public final void adsLoadedHandle(Map<String, List<INativeAd>> dataMap) {
        Logger2.info("HiAdBase", "adsLoadedHandle");
        // Iterates the known ids rather than the result's keys, so ads returned under any other id
        // are ignored.
        Iterator adIdIterator = adIds.iterator();
        while (adIdIterator.hasNext())
        {
            String adId = (String)adIdIterator.next();
            List<INativeAd> nativeAdList = (List)dataMap.get(adId);
            if ((nativeAdList == null) || (nativeAdList.isEmpty())) {
                continue;
            }
            Iterator adIterator = nativeAdList.iterator();
            while (adIterator.hasNext())
            {
                INativeAd nativeAd = (INativeAd)adIterator.next();

                int type = nativeAd.getCreativeType();                  //广告类型
                Logger2.debug("HiAdBase", "addAdBean, adId=" + adId + " adType=" + type + " adTitle:" + nativeAd.getTitle());

                if (nativeAd.isExpired()) {                             //已失效
                    Logger2.warnMessage("HiAdBase", "is expired");
                    continue;
                }

                // Only video ads are checked for validity here; getAdListFromCache checks
                // HiAdModel.isValid for every ad when reading.
                if (nativeAd.isVideoAd() && !nativeAd.isValid()) {      //无效视频广告
                    Logger2.warnMessage("HiAdBase", "invalid ad");
                    continue;
                }

                HiAdModel adModel = new HiAdModel();
                adModel.setAdId(adId);
                Integer mappedType = AD_TYPE_TO_ITEM_TYPE.get(type);
                // A missing mapping becomes 0; for example creative type 103 maps to the big-image
                // download item, while an unlisted type such as 4 becomes 0 and the ad is skipped.
                int item_type = mappedType == null ? 0 : mappedType;


                if (item_type == 0) {                                       //广告填充模板类型为空
                    Logger2.warnMessage("HiAdBase", "template is null");
                    continue;
                }

                // Type and template both receive the same item type.
                adModel.setType(item_type);
                adModel.setTemplate(item_type);
                adModel.setNativeAd(nativeAd);
                putAdModel(adModel);
            }
        }
    }
}
