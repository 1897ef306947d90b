/*
 * String helpers for playback URLs. They turn text into a Uri, spot play-link query parameters,
 * guess the stream format from the path suffix and URL-encode with a fallback.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 字符工具
 *
 */
public final class UrlUtils {
    private static final String TAG = "StringTool";

    private static final String HTTP = "http";

    static {
        // Only the constructor's side effects matter; the created object is not kept.
        new StringToolInitializer();
    }

    /**
     * Url转Uri
     *
     * @param input 输入值
     * @return Url转Uri
     */
    public static Uri toUri(final String input) {
        Uri uri;

        if (!input.startsWith("http://") && !input.startsWith("https://")) {
            // 没有http头时补充本地地址前缀
            uri = Uri.parse("http://127.0.0.1?" + input);
        } else {
            uri = Uri.parse(input);
        }
        return uri;
    }

    /**
     * 判断输入值是否空
     *
     * @param str 输入值
     * @return 是否为空
     */
    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 判断是否包含播放链接参数
     *
     * @param vUrl vUrl
     * @return 是否为playUrl
     */
    public static boolean isPlayUrlParams(String vUrl) {
        // vUrl must not be null, and all three parameter names must appear somewhere in the
        // string.
        return vUrl.contains("contentCode=") && vUrl.contains("spVolumeId=") && vUrl.contains("server=");
    }

    /**
     * 获取视频类型
     *
     * @param uri uri
     * @return 视频类型
     */
    public static StreamFormat getVideoType(Uri uri) {
        if (uri == null) {
            return StreamFormat.UNKNOWN;
        }
        // The English locale keeps lowercasing stable on devices whose default locale maps letters
        // differently.
        String url = uri.toString().toLowerCase(Locale.ENGLISH);
        LogUtil.info(TAG, "getVideoType url:" + url);
        StreamFormat type = StreamFormat.UNKNOWN;
        if (url.isEmpty()) {
            return type;
        } else if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
            LogUtil.info(TAG, "substring(?) url:" + url);
        }
        if (url.startsWith(HTTP)) {
            LogUtil.info(TAG, "start with http");
            if (url.endsWith(".mp4")) {
                type = StreamFormat.MP4;
            } else if (url.endsWith(".m3u8")) {
                type = StreamFormat.HLS;
            } else if (url.endsWith(".mpd")) {
                type = StreamFormat.DASH;
            } else if (url.endsWith(".flv")) {
                LogUtil.info(TAG, "end with flv");
                type = StreamFormat.FLV;
            }
        } else if (url.startsWith("offline://")) {
            type = StreamFormat.OFFLINE;
        }
        return type;
    }

    /**
     * Url转码
     *
     * @param s       待转码值
     * @param charset 编码字符集
     * @return 转码结果
     */
    public static String urlEncode(String s, String charset) {
        try {
            return URLEncoder.encode(s, charset);
        } catch (UnsupportedEncodingException e) {
            // For an unsupported charset, the input comes back unencoded, so the result alone does
            // not show whether encoding happened.
            LogUtil.error(TAG, " encoder data error " + e);
        }
        return s;
    }
}
