package unnamed;

import android.text.TextUtils;

import com.huawei.discover.feed.news.service.bean.HiAdModel;
import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.feed.news.service.bean.NewsStyle;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 短视频广告基类
 * The ad templates of one type of the short-video list (NewsStyle: ad slot id and position),
 * asked of the news server's view-style query and kept in the "short_video_ad" preferences, and
 * the ads of their slots; a subclass puts an ad into the list at its template's position.
 */
public abstract class ShortVideoAdBase extends HiAdLoaderBase {
    /**
     * How long placeAds waits for templates or ads still loading.
     */
    public static final long WAIT_ADS_MS = 3000L;

    /**
     * The template type asked of the news server.
     */
    public final String adType;

    /**
     * The templates of the last reply, valid or not.
     */
    public List<NewsStyle> templates = new ArrayList<>(16);

    /**
     * The valid templates whose ads are loaded, by position.
     */
    public volatile List<NewsStyle> validTemplates = new ArrayList<>(16);

    public ShortVideoAdBase(String adType) {
        this.adType = adType;
    }

    /**
     * 放置广告
     *
     * @param models 列表
     * @param index 广告模板的位置
     * @param ad 广告
     */
    public abstract void placeAd(List<NewsModel> models, int index, HiAdModel ad);

    public static String getAdType(ShortVideoAdBase base) {
        return base.adType;
    }

    public static List<NewsStyle> getTemplates(ShortVideoAdBase base) {
        return base.templates;
    }

    public static void setTemplates(ShortVideoAdBase base, List<NewsStyle> templates) {
        base.templates = templates;
    }

    /**
     * The styles of the server's reply, in order.
     */
    public static List<NewsStyle> parseTemplates(ShortVideoAdBase base, List<?> styles) {
        // A null list gives an empty list, and entries that are not NewsStyle are dropped.
        List<NewsStyle> list = new ArrayList<>(16);
        if (styles != null) {
            for (Object style : styles) {
                if (style instanceof NewsStyle) {
                    list.add((NewsStyle) style);
                }
            }
        }
        return list;
    }

    /**
     * Only ad slots (type 2) with a slot id, as the feed's AdManager takes them.
     */
    public static List<NewsStyle> filterValidTemplates(ShortVideoAdBase base, List<NewsStyle> templates) {
        List<NewsStyle> validList = new ArrayList<>(16);
        for (NewsStyle style : templates) {
            // Nulls, other types and templates without a slot id are left out.
            if (style != null && style.getType() == 2 && !TextUtils.isEmpty(style.getStyleAdid())) {
                validList.add(style);
            }
        }
        return validList;
    }

    /**
     * The preference key of the stored templates.
     */
    public String getTemplateKey() {
        // For example, adType "video" gives "ad_template_video" in the "short_video_ad"
        // preferences.
        return "ad_template_" + adType;
    }

    /**
     * Loads the ads of the templates' slots in place of the ones loaded before.
     */
    public void applyTemplates(List<NewsStyle> validList) {
        Logger2.info("ShortVideoAdBase", "applyTemplates, adType = " + adType + ", size = " + validList.size());
        // The slot ids are set first, so the load asks for the new slots.
        refreshAdIds(useTemplates(validList));
        refreshAd();
    }

    /**
     * The slot ids of the valid templates stored last time.
     */
    @Override
    public List<String> loadAdIds() {
        String local = NetworkUtils.getStringPref(NetworkUtils.getApplication(), "short_video_ad", getTemplateKey(), "");
        List<NewsStyle> styles = new ArrayList<>(16);
        // Nothing stored gives no templates and no slot ids. Invalid JSON is logged, and whatever
        // styles were parsed are still used.
        if (!"".equals(local)) {
            try {
                BitmapUtils.parseNewsStyles(new JSONArray(local), styles);
            } catch (JSONException e) {
                Logger2.error("ShortVideoAdBase", "loadAdIds stored templates are not valid json");
            }
        }
        return useTemplates(filterValidTemplates(this, styles));
    }

    /**
     * Keeps the valid templates by position and gives their slot ids, each once.
     */
    private List<String> useTemplates(List<NewsStyle> validList) {
        // The sorted copy leaves the caller's list in its order. It is published in one write to
        // the volatile field, so placeAds sees either the old list or the new one whole.
        List<NewsStyle> sorted = new ArrayList<>(validList);
        sorted.sort(Comparator.comparingInt(NewsStyle::getOrder));
        validTemplates = sorted;
        List<String> ids = new ArrayList<>(16);
        for (NewsStyle style : sorted) {
            // Templates sharing a slot id ask for it once. Both positions then take ads from that
            // slot, the earlier position first.
            if (!ids.contains(style.getStyleAdid())) {
                ids.add(style.getStyleAdid());
            }
        }
        return ids;
    }

    /**
     * 开始加载广告
     * The templates stored last time load their ads at once; the server is asked for the current
     * ones, which StyleCpQueryCallback applies when they changed.
     */
    public void start() {
        // The ads of the stored templates load before the server is asked.
        refreshAd();
        // With no stored templates, placeAds waits for the server's as for a load.
        if (loader == null) {
            loadState = 1;
        }
        // The time key is "ad_template_time_" plus adType, so it is one per ad type.
        NewsCloudService.queryStyleCpList(new StyleCpQueryCallback(this, "ad_template_time_" + adType), adType);
    }

    /**
     * Puts the loaded ads of the templates whose positions fall among models, the part of the list
     * that starts at position offset, in order of position. Ads of templates further on go back to
     * the cache for the part of the list that holds their positions.
     */
    public void placeAds(List<NewsModel> models, int offset) {
        // Blocks the calling thread for up to 3000 ms while a load runs.
        awaitAds();
        List<HiAdModel> ads = null;
        for (NewsStyle style : validTemplates) {
            // For example, a template at position 12 with offset 10 goes to index 2. With 5
            // models, one at 15 is skipped in this part.
            int index = style.getOrder() - offset;
            if (index < 0 || index >= models.size()) {
                continue;
            }
            if (ads == null) {
                // The cache is taken only when some position falls in this part, so a part without
                // ad positions leaves the cache untouched.
                ads = getAdListFromCache(false);
            }
            for (HiAdModel ad : ads) {
                if (style.getStyleAdid().equals(ad.getAdId())) {
                    // The loop breaks right after the removal, so iteration never continues over
                    // the changed list. An ad can fill only one position.
                    ads.remove(ad);
                    placeAd(models, index, ad);
                    break;
                }
            }
        }
        // Unplaced ads go back to the cache so a later part of the list can still use them.
        if (ads != null) {
            for (HiAdModel ad : ads) {
                putAdModel(ad);
            }
        }
    }

    /**
     * Waits up to WAIT_ADS_MS while a load runs; a load that did not answer in time is not waited
     * for again.
     */
    public void awaitAds() {
        queueLock.lock();
        try {
            long left = TimeUnit.MILLISECONDS.toNanos(WAIT_ADS_MS);
            while (loadState == 1 && left > 0L) {
                // awaitNanos returns the time left, so spurious wakeups cannot stretch the wait
                // past WAIT_ADS_MS.
                left = queueReady.awaitNanos(left);
            }
            if (loadState == 1) {
                Logger2.warnMessage("ShortVideoAdBase", "awaitAds timed out, adType = " + adType);
                // -1 marks the load as given up, so later calls return at once instead of waiting
                // another 3000 ms.
                loadState = -1;
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and only the ads loaded so far are placed.
            Thread.currentThread().interrupt();
        } finally {
            queueLock.unlock();
        }
    }
}
