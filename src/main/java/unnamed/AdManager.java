/*
 * Keeps one shared helper that sets up the HiAd SDK and owns the native ad loader for feed ad
 * slots. init stores the context, configures HiAd, then calls startAdLoader, which parses the
 * saved news-style JSON preference, gathers ad slot ids from it and builds a NativeAdLoader
 * through createAdLoader. setAdIdList later replaces the loader and, under lock, empties the
 * cached ad queues and the id list before refilling the ids. Loaded ads go to the inherited
 * onAdsLoaded. init must run first, since setAdIdList returns early while context is null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.MultiMediaPlayingManager;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * HiAd 广告加载助手
 */
public class AdManager extends HiAdLoaderBase implements NativeAdListener {
    public static final Object instanceLock = new Object();
    /**
     * Volatile so a thread that sees a non-null value from the unlocked check in getInstance also
     * sees a fully built object.
     */
    public static volatile AdManager instance = null;
    public Context context;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each creating an instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null context leaves the helper unconfigured and context null, which makes later
     * setAdIdList calls return early.
     */
    public void init(Context context) {
        Logger2.info("HiAdHelper", "init");
        if (context == null) {
            Logger2.error("HiAdHelper", "init context is null");
            return;
        }
        this.context = context;
        HiAd.getInstance(context).initLog(true, 3);
        HiAd.getInstance(context).setMultiMediaPlayingManager(MultiMediaPlayingManager.getInstance());
        startAdLoader();
        HiAd.getInstance(context).enableUserInfo(true);
        HiAd.getInstance(context).initGrs("hiboard");
    }

    /**
     * @param adType 广告类型
     * @return 广告映射表关系
     */
    public int getAdType(int adType) {
        int type = HiAdLoaderBase.AD_TYPE_TO_ITEM_TYPE.get(adType);
        return type;
    }

    /**
     * A null or empty list returns without touching the current loader or cache. Otherwise the new
     * loader is built first, then the cached queues and ids are cleared and refilled in list
     * order, with duplicates kept.
     */
    public void setAdIdList(List<String> adIds1) {
        Logger2.info("HiAdHelper", "setAdIdList");
        if (context == null) {
            Logger2.error("HiAdHelper", "setAdIdList, context is null");
            return;
        }
        if (adIds1 == null || adIds1.size() <= 0) {
            return;
        }
        String[] ids = new String[adIds1.size()];
        adIds1.toArray(ids);
        loader = new NativeAdLoader(context, ids, false);
        loader.setListener(this);
        loader.enableDirectReturnVideoAd(true);
        synchronized (lock) {
            Logger2.debug("HiAdHelper", "clean ad cache");
            adQueues.clear();
            adIds.clear();
            for (String adId : adIds1) {
                Logger2.debug("HiAdHelper", "adId=" + adId);
                adIds.add(adId);
            }
            Logger2.debug("HiAdHelper", "clean ad cache ok");
        }
    }

    @Override
    public void startAdLoader() {
        Logger2.info("HiAdHelper", "startAdLoader");
        String sp = NetworkUtils
                .getStringPref(NetworkUtils.getApplication(), "com.huawei.discover", "cp_save", "");
        ArrayList<NewsStyle> styleList = new ArrayList<>(16);
        // An empty preference, which is also the default when none is stored, means there are no
        // saved styles, so no loader is built.
        if (!"".equals(sp)) {
            try {
                JSONArray array = new JSONArray(sp);
                BitmapUtils.parseNewsStyles(array, styleList);
            } catch (JSONException e) {
                Logger2.error("HiAdHelper",
                        StringUtils2.builderOf("startAdLoader error: ").append(e.getMessage()).toString());
                // On bad JSON the loader is dropped but adIds is left as it was, unlike the
                // success path, which clears it first.
                loader = null;
                return;
            }
            adIds.clear();
            synchronized (this) {
                collectAdIds(styleList);
            }
            createAdLoader();
        } else {
            Logger2.info("HiAdHelper", "startAdLoader,sp is null");
            loader = null;
        }

    }

    @Override
    public void onAdsLoaded(Map<String, List<INativeAd>> adsMap) {
        super.onAdsLoaded(adsMap);
    }

    /**
     * Only styles of type 2 with a non-empty style ad id add to adIds; e.g. [type 2 id x, type 1
     * id y, type 2 id empty] adds just x.
     */
    public final void collectAdIds(List<NewsStyle> styleList) {
        for (NewsStyle style : styleList) {
            if (style == null) {
                continue;
            }
            if (style.getType() == 2) {
                String adId = style.getStyleAdid();
                if (!TextUtils.isEmpty(adId)) {
                    StringUtils2.logConcat("startAdLoader ,adId: ", adId, "HiAdHelper");
                    adIds.add(adId);
                }
            }
        }
    }

    @Override
    public void createAdLoader() {
        if (adIds.size() <= 0) {
            Logger2.info("HiAdBase", "startAdLoader ,adId.size <=0");
            loader = null;
        } else {
            Logger2.info("HiAdBase", "startAdLoader ,adId.size >0");
            String[] ids = new String[adIds.size()];
            adIds.toArray(ids);
            // Built from the application object rather than this.context, so it does not depend on
            // the context field.
            loader = new NativeAdLoader(NetworkUtils.getApplication(), ids, false);
            loader.setListener(this);
            loader.enableDirectReturnVideoAd(true);
        }
        adIds.size();
    }

    @Override
    public List<String> loadAdIds() {
        return null;
    }
}
