package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.ca.OTTCA;
import com.huawei.dmpbase.DmpBase;
import com.huawei.ott.eop.OTTEop;
import com.huawei.so.OTTProxy;

import java.util.Locale;

public final class DmpPlayerFactory {
    private static final String LOG_TAG = "HAPlayer_MediaFactory";

    static {
        // Runs once when the class loads; a failed native load is only logged, so later calls
        // still go ahead.
        if (!DmpBase.nativeLibsLoaded) {
            ErrorLogger.printLog(3, LOG_TAG, "DmpBase is loaded fail");
        }
    }

    public static int getUrlType(String url) {
        if (TextUtils.isEmpty(url)) {
            ErrorLogger.printLog(3, LOG_TAG, "HAPlayer parserUrl is null! ");
            // Null or empty input gets 103, the same code as any URL that is not recognised.
            return 103;
        }

        // 去掉url查询参数,按照标准url首先判断类型
        int queryIndex = url.indexOf('?');
        if (queryIndex >= 0) {
            url = url.substring(0, queryIndex);
        }

        String subUrl = url.trim().toLowerCase(Locale.getDefault());

        // An offline URL is mapped through OTTEop.getPlayUrl, and the result is classified by the same
        // rules.
        if (subUrl.startsWith("offline://")) {
            String origUrl = subUrl.substring("offline://".length());
            subUrl = OTTEop.getPlayUrl(origUrl);
        }

        int type;
        // Only http and https URLs are told apart by extension, and after lower-casing .MP4 also
        // matches; other URLs are decided by scheme alone.
        if (subUrl.startsWith("http://") || subUrl.startsWith("https://")) {
            if (subUrl.endsWith(".m3u8")) {
                type = 100;
            } else if (subUrl.endsWith(".mpd")) {
                type = 102;
            } else if (subUrl.endsWith(".mp4")) {
                type = 104;
            } else {
                type = 103;
            }
        } else if (subUrl.startsWith("vfile://")) {
            type = 105;
        } else if (subUrl.startsWith("file://")) {
            type = 106;
        } else {
            type = 103;
        }

        return type;
    }

    /**
     * Loads the engine's player libraries (PEPlayer keeps the result in its libraryState).
     */
    public static void loadLibrary() {
        PEPlayer.loadLibrary();
    }

    /**
     * 获取版本信息
     */
    public static String getVersion() {
        return BuildInfo.VERSION;
    }

    /**
     * 打印版本信息到log，返回 DmpPlayer 版本
     */
    public static String logVersionInfo() {
        // 获取版本信息
        String versionInfo;

        String dmpPlayerVersion = BuildInfo.VERSION;
        String dmpBaseVersion = DmpBase.getDmpBaseVersion();
        String eppVersion = EppProxy.getEppVersion();

        versionInfo = "DmpPlayer(" + dmpPlayerVersion + ")"
                + " PE(" + PEPlayer.getSdkVersion() + ")"
                + " EPP(" + eppVersion + ")"
                + " OTTCA(" + OTTCA.getVersion() + ")"
                + " DmpBase(" + dmpBaseVersion + ")";

        // Logs every component's version but returns only the player's own.
        ErrorLogger.printLog(1, "DmpPlayer Version:", "version: " + versionInfo);

        return dmpPlayerVersion;
    }

    /**
     * 创建DmpPlayer
     *
     * @param context    上下文
     * @param codecMode  解码模式
     * @param url        播放器url
     * @param listener   接收播放器全部事件
     * @return 播放器
     */
    public static Player createPlayer(Context context, int codecMode, String url, CompositeListener listener) {
        ErrorLogger.printLog(1, LOG_TAG, "HAPlayer create codecMode: " + codecMode + " url:" + DmpBase.maskUrl(url));

        logVersionInfo();
        ErrorLogger.printLog(1, LOG_TAG, "HAPlayer create epp isLoaded: " + OTTProxy.loaded);

        // 将解码模式转换为播放器使用的编号
        int codecNum;
        // Mode 0 maps to 2, mode 2 maps to 1, and any other value, including 1, maps to 0.
        switch (codecMode) {
            case 0:
                codecNum = 2;
                break;
            case 2:
                codecNum = 1;
                break;
            default:
                codecNum = 0;
                break;
        }

        // The url is only logged above; it is not passed to the player.
        return new PowerPlayer(context, codecNum, listener);
    }
}
