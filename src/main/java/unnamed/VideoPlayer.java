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

/**
 * Player abstraction covering data sources, display targets, listener registration, playback
 * control and release.
 */
public interface VideoPlayer {
    void setDisplayListener(ValueListener listener);

    /**
     * Headers and cookies are supplied together with the uri; the declared exceptions cover both a
     * bad state and a bad source.
     */
    void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException;

    void setDataSource(String path) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException;

    /**
     * Takes several URLs in one call, unlike the single-path overload.
     */
    void setDataSourceUrls(String[] urls) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException;

    void setDisplay(SurfaceHolder holder) throws IllegalStateException;

    void setSurface(Surface surface) throws IllegalStateException;

    void setVideoView(View view) throws IllegalStateException;

    /**
     * type is passed alongside key and value; the method is declared to throw
     * IllegalArgumentException.
     */
    void setOption(String key, String value, int type) throws IllegalArgumentException;

    void setOnPreparedListener(PreparedListener listener);

    void setOnVideoSizeListener(VideoSizeListener listener);

    void setOnCompletionListener(CompletionListener listener);

    void setOnBufferingListener(BufferingListener listener);

    void setOnInfoListener(InfoListener listener);

    void setOnTimedTextListener(TimedTextListener listener);

    void setOnSubtitleListener(SubtitleListener listener);

    void setOnRenderListener(RenderListener listener);

    void setOnSeekListener(SeekListener listener);

    void setNextMediaPlayer(VideoPlayer next) throws IllegalArgumentException;

    void prepareAsync() throws IllegalStateException, IOException;

    void prepare() throws IllegalStateException, IOException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void stop() throws IllegalStateException;

    /**
     * Unlike start, pause and stop, release declares no IllegalStateException.
     */
    void release();

    void seekTo(int position) throws IllegalStateException;

    void setLooping(boolean looping);

    void setMute(boolean mute);

    /**
     * what selects the operation and args carry its parameters; the int result's meaning is left
     * to the implementation.
     */
    int invoke(int what, Object... args);

    int getVideoWidth();

    int getVideoHeight();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying() throws IllegalStateException;

    /**
     * Only InfoListener declares a callback; the other listener interfaces here are empty.
     */
    interface InfoListener {
        void onInfo(VideoPlayer player, int what);
    }

    interface SeekListener {
    }

    interface RenderListener {
    }

    interface SubtitleListener {
    }

    interface TimedTextListener {
    }

    interface BufferingListener {
    }

    interface VideoSizeListener {
    }

    interface PreparedListener {
    }

    interface CompletionListener {
    }
}
