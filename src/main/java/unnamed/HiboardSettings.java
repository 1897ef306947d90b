/*
 * Static switches for Hiboard features, each stored as 1 for on or 0 for off under a fixed key
 * through FileUtils, plus a reader for the news channel switch.
 */
package unnamed;

import android.os.Message;

public class HiboardSettings {
    /**
     * 日志标签
     */
    private static final String TAG = HiboardSettings.class.getSimpleName();

    /**
     * @param isEnabled 是否开启速览服务
     */
    public static void setSmartCareEnabled(boolean isEnabled) {
        FileUtils.putInt("hiboard_smartcare_enable", isEnabled ? 1 : 0);
        // Only the smart care switch is also announced: message 801 carrying the Boolean goes to
        // the shared dispatcher so listeners learn of the change; the other setters just store.
        Message msg = Message.obtain();
        msg.what = 801;
        msg.obj = isEnabled;
        HandlerRegistry.MessageDispatcherHolder.INSTANCE.dispatchMessage(msg);
    }

    /**
     * @param isEnabled 是否开启即时访问
     */
    public static void setInstantAccessEnabled(boolean isEnabled) {
        FileUtils.putInt("hiboard_instant_access_enable", isEnabled ? 1 : 0);
    }

    /**
     * @param isEnabled 是否开启运动数据
     */
    public static void setSportsDataEnabled(boolean isEnabled) {
        FileUtils.putInt("hiboard_sports_data_enable", isEnabled ? 1 : 0);
    }

    /**
     * @param isEnabled 是否开启稍后想看
     */
    public static void setSaveForLaterEnabled(boolean isEnabled) {
        FileUtils.putInt("hiboard_saveforlater_enable", isEnabled ? 1 : 0);
    }

    /**
     * @param isEnabled 是否开启新闻频道
     */
    public static void setNewsChannelEnabled(boolean isEnabled) {
        FileUtils.putInt("hiboard_news_channel_enable", isEnabled ? 1 : 0);
    }

    /**
     * @return 是否开启新闻频道
     */
    public static boolean isNewsChannelEnabled() {
        // With no stored value the default 1 applies, so the news channel counts as enabled until
        // turned off; any stored value other than 1 reads as off.
        return FileUtils.getInt("hiboard_news_channel_enable", 1) == 1;
    }
}
