/*
 * Runs the feed module's early start-up step: onInitAhead starts the player process, clears files
 * through FileUtils.cleanUp and resets the static pull-down and load-more counters on
 * FeedsRepository to zero. The player gets a log level picked from the application's state, an
 * empty user agent and caching turned off, and reports back through onStartupResult; isLazy always
 * answers false.
 */
package com.huawei.discover.feed.initializer;

import com.huawei.discover.library.base.BaseApplication;
import com.huawei.discover.library.base.initializer.IModuleInit;

import unnamed.FeedsRepository;
import unnamed.FileUtils;
import unnamed.LogUtil;
import unnamed.Logger2;
import unnamed.PlayerConfig;
import unnamed.StringUtils2;
import unnamed.WisePlayer;

public class DiscoverModuleInitializer implements IModuleInit {

    @Override
    public boolean onInitAhead(BaseApplication baseApplication) {
        Logger2.info(DiscoverModuleInitializer.class.getSimpleName(), "onInitAhead.");

        // 启动播放器
        initPlayerProcess(baseApplication);

        FileUtils.cleanUp(baseApplication);
        FeedsRepository.pullDownCount = 0;
        FeedsRepository.loadMoreCount = 0;
        return true;
    }

    /**
     * 初始化播放器进程
     *
     * @param baseApplication Application 实例对象
     */
    private void initPlayerProcess(BaseApplication baseApplication) {
        Logger2.info(DiscoverModuleInitializer.class.getSimpleName(),
                "WisePlayer initPlayerProcess.");
        try {
            final PlayerConfig playerConfig = new PlayerConfig();
            // The null check runs first, so a null application gets INFO level instead of
            // throwing; DEBUG is chosen only for a non-null, initialized application.
            if (baseApplication != null && baseApplication.isInitialized()) {
                playerConfig.logLevel = LogUtil.LogLevel.DEBUG.value;
            } else {
                playerConfig.logLevel = LogUtil.LogLevel.INFO.value;
            }
            playerConfig.userAgent = "";
            playerConfig.enableCache = false;
            WisePlayer.init(baseApplication, playerConfig, this::onStartupResult);
        } catch (IllegalArgumentException ex) {
            Logger2.error("DiscoverModuleInitializer",
                    StringUtils2.newBuilder("create WisePlayer IllegalArgumentException ").append(ex.getMessage()).toString());
        }
    }

    public final void onStartupResult(int pid, String uuid, int result) {
        Logger2.info("DiscoverModuleInitializer",
                "OnStartupListener onResult status " + pid + " engine " + result);
        if (pid != 0) {
            Logger2.error("DiscoverModuleInitializer", "init player process failed");
        }
    }

    @Override
    public boolean isLazy(BaseApplication baseApplication) {
        return false;
    }
}
