/*
 * Chooses between the DMP player and an AndroidMediaPlayer, then hands the result to an optional
 * callback. createPlayer uses the static sEngine setting. createPlayerWithEngine picks DMP only
 * when DmpLoader.initResult is not negative and either engine 1 was requested, or the default-URI
 * mode sees an MP4, HLS, DASH, OFFLINE or FLV stream or videoType 1. All other cases build an
 * AndroidMediaPlayer and report engine 0.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaPlayerFactory {
    private static final String TAG = "MediaPlayerFactory";

    public static final int ENGINE_TYPE_ANDROID = 0;

    public static final int ENGINE_TYPE_DMP = 1;

    public static final int ENGINE_TYPE_DEFAULT_URI = -1;

    /**
     * Process-wide engine used by createPlayer; it starts at -1, the URI-based choice.
     */
    public static int sEngine = ENGINE_TYPE_DEFAULT_URI;

    public static void createPlayer(Context context, Uri uri, int videoType,
                                    VideoPlayer videoPlayer, PlayerCallback callback) throws AppRuntimeException2 {
        LogUtil.info(TAG, "newInstance default Uri sEngine: " + sEngine);
        createPlayerWithEngine(context, uri, videoType, videoPlayer, sEngine, callback);
    }

    public static void createDmpPlayer(Context context, VideoPlayer videoPlayer,
                                       PlayerCallback callback) {
        // A null result throws instead of falling back to the Android player.
        VideoPlayer wiseMediaPlayer = WiseMediaPlayer.create(context, videoPlayer);
        if (wiseMediaPlayer == null) {
            LogUtil.error(TAG, "iMediaPlayer = null");
            AppRuntimeException2 ex = new AppRuntimeException2("create dmp failed");
            throw ex;
        }
        // The callback is optional; when it is null, the created player is not reported anywhere.
        if (callback != null) {
            callback.onCreated(ENGINE_TYPE_DMP, wiseMediaPlayer);
        }
    }

    public static void createPlayerWithEngine(Context context, Uri uriMedia,
                                              int videoType, VideoPlayer videoPlayer,
                                              int engineType, PlayerCallback callback)
        throws AppRuntimeException2 {
        int sysApilevel = Build.VERSION.SDK_INT;
        // Engine 0, or any value other than 1 and -1, skips both branches and goes straight to the
        // Android player.
        if (engineType == ENGINE_TYPE_DMP) {
            // A negative initResult makes control fall through to the Android player, even when
            // DMP was requested.
            if (DmpLoader.initResult >= 0) {
                createDmpPlayer(context, videoPlayer, callback);
                return;
            }
        } else if (engineType == ENGINE_TYPE_DEFAULT_URI) {
            StreamFormat streamFormat = UrlUtils.getVideoType(uriMedia);
            LogUtil.info("StringTool", "media type is:" + streamFormat + ", videoType is:"
                + videoType);
            // For example, an HLS URI with videoType 0 selects DMP, and an unrecognized format
            // with videoType 1 does too.
            boolean isDmpPlayer = streamFormat == StreamFormat.MP4
                || streamFormat == StreamFormat.HLS
                || streamFormat == StreamFormat.DASH
                || streamFormat == StreamFormat.OFFLINE
                || streamFormat == StreamFormat.FLV
                || videoType == 1;
            if (isDmpPlayer && DmpLoader.initResult >= 0) {
                createDmpPlayer(context, videoPlayer, callback);
                return;
            }
        }

        // Fall back to the Android media player
        AndroidMediaPlayer iMediaPlayer = new AndroidMediaPlayer(videoPlayer);
        if (callback != null) {
            callback.onCreated(ENGINE_TYPE_ANDROID, iMediaPlayer);
        }
    }

    protected interface PlayerCallback {
        /**
         * engineType is ENGINE_TYPE_DMP or ENGINE_TYPE_ANDROID, which tells the receiver what kind
         * of player it got.
         */
        void onCreated(int engineType, VideoPlayer iMediaPlayer);
    }
}
