/*
 * Declares one contract for playback control, data sources, surfaces, properties, screenshots and
 * recording, and nests the callback interfaces. Each listener setter takes the type in its
 * signature, and that type's method decides which event arrives. For example, setOnErrorListener
 * takes an OnStoppedListener and so receives onError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Surface;

import com.huawei.PEPlayerInterface.PEPrepareRecordingParam;
import com.huawei.PEPlayerInterface.PEStartRecordingParam;
import com.huawei.PEPlayerInterface.ScreenshotParam;

/**
 * The player of the engine core (PowerPlayer) and of its remote client (DmpClient), with the
 * listeners it reports to.
 */
public interface Player {

    void setDataSource(String url);

    /**
     * Takes several sources as an array, where setDataSource takes one.
     */
    void setMultiDataSource(String[] urls);

    void setSurface(Surface surface);

    void setSurfaceRect(Surface surface, Rect rect, int surfaceType);

    void redrawSurface(Rect rect);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    void suspend();

    void resume(int flag);

    /**
     * spinPoint travels with the target position, and RegistMediaPlayer.seekTo passes both on in
     * that order.
     */
    void seekTo(int position, int spinPoint);

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoWidthByBitrate(int bitrate);

    int getVideoHeightByBitrate(int bitrate);

    /**
     * Reads are keyed by PlayParam, while writes through setProperties are keyed by PlayerSetKey,
     * so the two calls use different key types.
     */
    Object getProperties(PlayParam key);

    /**
     * The value must have the exact class named by key.valueClass.
     */
    int setProperties(PlayerSetKey key, Object value);

    String screenshot(ScreenshotParam param);

    int prepareRecording(PEPrepareRecordingParam param);

    int startRecording(PEStartRecordingParam param);

    void cancelRecording(int taskId);

    void cancelPrepareRecording(int taskId);

    void setOnPreparedListener(OnStartPlayingListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    /**
     * Takes an OnErrorListener, whose single method, onBufferingUpdate, receives the buffered
     * percent.
     */
    void setOnBufferingUpdateListener(OnErrorListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    /**
     * Takes an OnStoppedListener, whose onError returns a boolean along with what, extra and an
     * object.
     */
    void setOnErrorListener(OnStoppedListener listener);

    /**
     * Takes a MediaEventListener, whose onInfo carries what, extra and an optional object.
     */
    void setOnInfoListener(MediaEventListener listener);

    interface MediaEventListener {
        boolean onInfo(Player player, int what, int extra, Object obj);
    }

    interface OnStoppedListener {
        boolean onError(Player player, int what, int extra, Object obj);
    }

    interface OnErrorListener {
        void onBufferingUpdate(Player player, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(Player player);
    }

    /**
     * The prepared moment and the start-playing moment both go to this one listener.
     */
    interface OnStartPlayingListener {
        void onPrepared(Player player);

        void onStartPlaying(Player player);
    }

    /**
     * Reports both the start and the end of a seek.
     */
    interface OnSeekCompleteListener {
        void onSeekStart(Player player);

        void onSeekComplete(Player player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(Player player, int width, int height);
    }

    /**
     * SubtitleListener, HAEventListener and ScreenshotListener have no setter in this interface.
     */
    interface SubtitleListener {
        void onSubtitleUpdate(Player player, Parcelable[] subtitles);
    }

    interface HAEventListener {
        void onHAEvent(String key, String value);
    }

    interface ScreenshotListener {
        /**
         * taskId is a String here, while the recording cancel calls take an int taskId.
         */
        void onScreenshotResult(String taskId, int errCode, Bitmap bitmap);
    }
}
