/*
 * Resolves play URLs for one preload entry on a worker thread, reports the request's HTTP
 * statistics, and on success fills the ROM cache record and passes it to the loader's ROM
 * preloader. The loader supplies the context and the ROM preloader, and the CacheInfo supplies the
 * vid, app id, dimensions and cache size. Statistics are reported whether or not any URL came
 * back.
 */
package unnamed;

import android.content.Context;

import com.huawei.preload.RomCacheInfo;
import com.huawei.wisevideo.entity.CacheInfo;

// 预下载子任务线程
public class PreloadTask implements Runnable {
    public final RomCacheInfo romCacheInfo;

    public final CacheInfo cacheInfo;

    public final PreloaderImpl loader;

    /**
     * Passed unchanged to addCache along with the filled record.
     */
    public final int index;

    public PreloadTask(PreloaderImpl preloader, CacheInfo cacheInfo, RomCacheInfo romCacheInfo, int index) {
        this.loader = preloader;
        this.cacheInfo = cacheInfo;
        this.romCacheInfo = romCacheInfo;
        this.index = index;
    }

    @Override
    public void run() {
        // A new fetcher per run ties the trace id, server, codes and protocol read back after the
        // fetch to this one request.
        PlayUrlFetcher fetcher = new PlayUrlFetcher();
        Context context = loader.context;
        CacheInfo localCacheInfo = cacheInfo;
        PlayStats playStats = new PlayStats(context);
        playStats.setPlayParam(localCacheInfo.getAppId());
        playStats.sdkVersionBase = String.valueOf(10212300);
        // Request and response marks bracket only the URL fetch.
        playStats.markRequestTime();
        String[] urls;
        // The same t() value is treated as a play URL when it carries the play URL parameters,
        // and otherwise as a vid.
        if (UrlUtils.isPlayUrlParams(localCacheInfo.getVid())) {
            playStats.setMediaId(localCacheInfo.getVid());
            urls = fetcher.requestPlayUrls(context, localCacheInfo.getVid());
        } else {
            playStats.setMediaId(localCacheInfo.getVid());
            urls = fetcher.requestPlayUrlsByAppId(context, localCacheInfo.getVid(), localCacheInfo.getAppId(), 0, null);
        }
        // Only the first URL is used, both here and for the cache. An empty array leaves the stats
        // play URL unset and skips caching below.
        if (urls.length > 0) {
            playStats.setPlayUrl(urls[0]);
        }
        playStats.markResponseTime();
        playStats.setXTraceId(fetcher.getTraceId());
        playStats.setDomainName(fetcher.getServerUrl());
        playStats.setErrorCode(fetcher.getRetCodeText());
        playStats.setProtocol(fetcher.getProtocol());
        playStats.setHttpCode(fetcher.getStatusCode());
        playStats.setClientCode(fetcher.getErrorCode());
        playStats.reportHttpInfo();
        if (urls.length >= 1) {
            LogUtil.info("PreloaderImp", "requestURL playUrl[0]:" + urls[0]);
            // The key is the vid followed by the app id, so vid "v1" with app id "a2" gives
            // "v1a2".
            romCacheInfo.setVodInfo(this.cacheInfo.getVid() + this.cacheInfo.getAppId());
            romCacheInfo.setPlayUrl(urls[0]);
            romCacheInfo.setWidth(this.cacheInfo.getWidth());
            romCacheInfo.setHeight(this.cacheInfo.getHeight());
            romCacheInfo.setCacheSize(this.cacheInfo.getCacheSize());
            loader.romPreloader.addCache(romCacheInfo, this.index);
        } else {
            LogUtil.error("PreloaderImp", "requestURL playUrl is empty");
        }
    }
}
