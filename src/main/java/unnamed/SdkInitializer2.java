/*
 * Holds process-wide setup. init runs once: it stores the application context in AppContextHolder,
 * initializes the DnsCache settings and queues an init report on the Hianalytics report executor.
 * getConfig depends on that stored context and returns null until init has run.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.framework.common.CheckParamUtils;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import okhttp3.OkHttpClient;

/**
 * SDK的初始化操作
 */
public class SdkInitializer2 {
    private static final String TAG = SdkInitializer2.class.getSimpleName();

    /**
     * Sdk基础参数
     */
    public DnsCache settings;

    /**
     * Sdk各种组件配置
     */
    public OkHttpClient config;

    public boolean initialized = false;

    public boolean enabled = false;

    public static SdkInitializer2 sInstance = new SdkInitializer2();

    public SdkInitializer2() {
        settings = DnsCache.getInstance();
    }


    /**
     * 初始化
     *
     * @param context Android上下文对象
     * @return SdkInitializer2对象
     */
    public SdkInitializer2 init(Context context) {
        // The flag is checked and set under the lock, so repeated or concurrent calls return at
        // once and only the first call runs the rest of the setup.
        synchronized (this) {
            if (initialized) {
                return this;
            }
            initialized = true;
        }
        CheckParamUtils.checkNotNull(context, "context == null");

        // The application context, not the caller's, goes into the shared static holder, so an
        // Activity passed in is not kept there; settings.init reads it on the next line.
        AppContextHolder.appContext = context.getApplicationContext();

        settings.init(AppContextHolder.appContext, null);

        // 进行相应的数据上报
        final InitReportData report = new InitReportData();
        HianalyticsHelper.getInstance().getReportExecutor()
                .execute(new InitReportTask(report));

        return this;
    }

    /**
     * 获取接口请求配置
     *
     * @return 配置信息
     */
    public synchronized OkHttpClient getConfig() {
        if (AppContextHolder.appContext == null) {
            return null;
        }

        // Built lazily once, from the shared client, with retry on and no event listener (tracing
        // off); later calls reuse the same instance.
        if (config == null) {
            OkHttpClient.Builder builder = HttpClientManager.getInstance().getClient().newBuilder();
            builder.retryOnConnectionFailure(true);
            config = builder.build();
        }
        return config;
    }
}
