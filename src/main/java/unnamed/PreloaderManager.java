/*
 * Singleton, reached through PreloaderConfigHolder, that lazily creates a video cache directory
 * and a shared Preloader with a 40 MB cache. It then requests caching for up to five videos after
 * the one selected in a ShortVideoAdapter. Initialisation is retried on each call until initResult
 * is non-negative. Each request is built as a CacheInfo and converted to a RomCacheInfo. It is
 * then either added directly or handed to the preloader's executor, and both paths call
 * awaitResult before reading addResult.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.discover.feed.news.service.bean.NewsModel;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.preload.RomCacheInfo;
import com.huawei.wisevideo.entity.CacheInfo;

import java.io.File;
import java.io.IOException;
import java.util.Optional;

/** 视频预加载管理 */
public class PreloaderManager {

  private static final String TAG = "ShortVideoPerloader";

  /** 视频文件存储目录 */
  private static final String PRELOADER_VIDEO_CACHE_NAME = "videocache";

  /** 预加载最大文件大小为40 MB */
  private static final int PERLOADER_FILE_SIZE_BOUND = 40 * 1024 * 1024;

  private static final int CACHE_ITEM_COUNT = 5;

  public Preloader preloader;

  /**
   * Stays negative until a cache init succeeds; it is also -1 when the rom preloader is missing.
   */
  public int initResult = -1;

  private PreloaderManager() {
  }

  /**
   * 添加预加载缓存
   *
   * @param adapter 视频数据
   */
  public void addPreloadCache(ShortVideoAdapter adapter) {
    // 如果预加载器为空或初始化结果小于0，则初始化预加载
    if (preloader == null || initResult < 0) {
      // Stays false if the directory cannot be made or the preloader fails, and in that case the
      // method returns without preloading.
      boolean isInitSuccess = false;
      boolean isDirReady = true;
      String cachePath = null;
      try {
        cachePath = NetworkUtils.getApplication().getCacheDir().getCanonicalPath() + File.separator
            + PRELOADER_VIDEO_CACHE_NAME;
        File cacheDir = new File(cachePath);
        if (!cacheDir.exists()) {
          Logger2.info(TAG, "initPreLoaderCache Video cache file mkdir.");
          if (!cacheDir.mkdir()) {
            Logger2.warnMessage(TAG, "initPreLoaderCache Create file fail !");
            isDirReady = false;
          }
        }
      } catch (IOException e) {
        Logger2.warnMessage(TAG, "initPreLoaderCache fail, IOException :" + e.getMessage());
        isDirReady = false;
      }
      // A directory that already exists counts as ready; only a failed path lookup or mkdir stops
      // init.
      if (isDirReady) {
        preloader = Preloader.getInstance(NetworkUtils.getApplication());
        if (preloader != null) {
          PreloaderImpl preloaderImpl = (PreloaderImpl) preloader;
          int preloaderInitResult;
          if (preloaderImpl.romPreloader == null) {
            LogUtil.warn("PreloaderImp", "initCache preloader is null");
            preloaderInitResult = -1;
          } else {
            LogUtil.info("PreloaderImp", "initCache");
            // 将预加载缓存初始化为大小为40MB的缓存路径
            preloaderImpl.initResult =
                preloaderImpl.romPreloader.initCache(cachePath, 0, PERLOADER_FILE_SIZE_BOUND) ? 0 : -1;
            preloaderInitResult = preloaderImpl.initResult;
          }
          // If getInstance returns null, initResult keeps its old negative value, so isInitSuccess
          // stays false.
          initResult = preloaderInitResult;
        }
        isInitSuccess = initResult >= 0;
      }
      if (!isInitSuccess) {
        Logger2.warnMessage(TAG, "addPreloaderCache Init PreLoaderCache fail !");
        return;
      }
    }
    // 获取当前预加载的视频加载位置
    int playPosition = adapter.selectedPosition;
    // 获取需要加载的预加载视频数据数量
    int cacheCount = adapter.getModelCount() - playPosition;
    // 最多预加载当前位置之后的5个视频
    if (cacheCount > CACHE_ITEM_COUNT) {
      // Example: with 20 models and selection 17 this gives 3, covering positions 18 to 20; with
      // selection 10 it caps at 5, covering 11 to 15. A zero or negative count loops zero times,
      // and positions without a model are logged and skipped.
      cacheCount = CACHE_ITEM_COUNT;
    }
    Logger2.info(TAG, "addPreloaderCache ModelListSize : " + adapter.getModelCount()
        + "; playPosition : " + playPosition + "; cacheCount : " + cacheCount);
    // 为要预加载的视频列表中的每个视频添加缓冲区
    for (int i = 0; i < cacheCount; i++) {
      // 要预加载的视频的位置
      int position = playPosition + i + 1;
      Optional<NewsModel> newsItem = adapter.getModel(position);
      if (!newsItem.isPresent()) {
        Logger2.warnMessage(TAG, "addPreloaderCache NewsModel is not present! Position is " + position);
        continue;
      }
      NewsModel model = newsItem.get();
      // 初始化需要预加载的视频资源
      CacheInfo videoSource = new CacheInfo();
      // Each request asks for 1024 * 1024 bytes of the video.
      videoSource.setCacheSize(1024 * 1024);
      // cpId为"901"时使用"914"并按另一种方式设置视频地址
      if ("901".equals(model.getCpId())) {
        videoSource.setAppId("914");
        videoSource.setVid(model.getVideoUrl());
      } else {
        videoSource.setPlayUrl(model.getVideoUrl());
      }
      // 开始预加载
      PreloaderImpl preloaderImpl = (PreloaderImpl) preloader;
      int addResult;
      // Checks the preloader's own initResult, which is set together with this manager's copy
      // during init.
      if (preloaderImpl.romPreloader != null && preloaderImpl.initResult == 0) {
        LogUtil.info("PreloaderImp", "addCache");
        RomCacheInfo romCacheInfo = new RomCacheInfo();
        // With a play URL the cache is added directly here. With only a vid it goes through a
        // PreloadTask on the executor. With neither, the result is -1.
        if (!TextUtils.isEmpty(videoSource.getPlayUrl())) {
          romCacheInfo.setVodInfo(videoSource.getPlayUrl());
          romCacheInfo.setPlayUrl(videoSource.getPlayUrl());
          romCacheInfo.setWidth(videoSource.getWidth());
          romCacheInfo.setHeight(videoSource.getHeight());
          romCacheInfo.setCacheSize(videoSource.getCacheSize());
          preloaderImpl.romPreloader.addCache(romCacheInfo, 0);
          preloaderImpl.awaitResult();
          addResult = preloaderImpl.addResult;
        } else if (TextUtils.isEmpty(videoSource.getVid())) {
          addResult = -1;
        } else {
          preloaderImpl.executor.execute(new PreloadTask(preloaderImpl, videoSource, romCacheInfo, 0));
          preloaderImpl.awaitResult();
          addResult = preloaderImpl.addResult;
        }
      } else {
        LogUtil.warn("PreloaderImp", "addCache preloader is null or invoke initCache first");
        addResult = -1;
      }
      Logger2.info(TAG, "addPreloaderCache Cache position is: " + position
          + ", add cache result code : " + addResult);
    }
  }

  /**
   * Holder-class idiom: INSTANCE is created when the holder class is first initialised, and the
   * JVM makes that initialisation thread-safe.
   */
  public static class PreloaderConfigHolder {
    public static final PreloaderManager INSTANCE = new PreloaderManager();
  }
}
