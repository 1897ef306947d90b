/*
 * Defines a video player with a MediaPlayer-style lifecycle. A caller sets a data source: a URI
 * with headers and cookies, a path, or a list of URLs. It then attaches output through a
 * SurfaceHolder, Surface or View, registers listeners, and prepares synchronously or
 * asynchronously. After that it can start, pause, seek, stop and release. The nested listener
 * interfaces receive the player itself as their first argument, and onInfo and onError return a
 * boolean.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public interface VideoPlayer {
    /**
     * Takes a ValueListener rather than one of the nested listener types.
     */
    void setSqm(ValueListener listener);

    /**
     * The only overload that also takes request headers and cookies.
     */
    void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException;

    void setDataSource(String path) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException;

    /**
     * Accepts several URLs in one call, unlike the single-path overload.
     */
    void setDataSourceUrls(String[] urls) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException;

    void setDisplay(SurfaceHolder holder) throws IllegalStateException;

    void setSurface(Surface surface) throws IllegalStateException;

    void setVideoView(View view) throws IllegalStateException;

    void setOption(String key, String value, int type) throws IllegalArgumentException;

    void setOnPreparedListener(PreparedListener listener);

    void setOnVideoSizeChangedListener(VideoSizeListener listener);

    void setOnCompletionListener(CompletionListener listener);

    void setOnBufferingUpdateListener(BufferingListener listener);

    void setOnInfoListener(InfoListener listener);

    void setOnErrorListener(ErrorListener listener);

    void setOnSubtitleUpdateListener(SubtitleUpdateListener listener);

    void setScreenShotListener(ScreenShotListener listener);

    void setOnSeekCompleteListener(SeekCompleteListener listener);

    /**
     * Takes another VideoPlayer and may reject it with IllegalArgumentException.
     */
    void setNextMediaPlayer(VideoPlayer next) throws IllegalArgumentException;

    void prepareAsync() throws IllegalStateException, IOException;

    void prepare() throws IllegalStateException, IOException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void release();

    void seekTo(int position) throws IllegalStateException;

    void setLooping(boolean looping);

    void setMuted(boolean mute);

    void setScreenOnWhilePlaying(boolean screenOn);

    /**
     * Takes a command code and varargs arguments, and returns an int.
     */
    int invoke(int what, Object... args);

    int getVideoWidth();

    int getVideoHeight();

    int getCurrentPosition();

    int getDuration();

    /**
     * The only getter declared to throw IllegalStateException.
     */
    boolean isPlaying() throws IllegalStateException;

    /**
     * Callbacks of the engines; ScreenShotListener and SubtitleUpdateListener are only registered.
     */
    interface InfoListener {
        /**
         * Unlike MediaPlayer's what/extra pair, this adds an Object for extra data.
         */
        boolean onInfo(VideoPlayer player, int what, int extra, Object extraInfo);
    }

    interface SeekCompleteListener {
        void onSeekComplete(VideoPlayer player);
    }

    /**
     * Declares no methods, so registering one only attaches the object.
     */
    interface ScreenShotListener {
    }

    interface SubtitleUpdateListener {
    }

    interface ErrorListener {
        /**
         * The boolean result lets the listener report whether it handled the error.
         */
        boolean onError(VideoPlayer player, int what, int extra);
    }

    interface BufferingListener {
        void onBufferingUpdate(VideoPlayer player, int percent);
    }

    interface VideoSizeListener {
        void onVideoSizeChanged(VideoPlayer player, int width, int height);
    }

    interface PreparedListener {
        void onPrepared(VideoPlayer player);
    }

    interface CompletionListener {
        void onCompletion(VideoPlayer player);
    }
}
