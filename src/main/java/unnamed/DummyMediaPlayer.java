/*
 * An engine that does nothing. Every setter, including each listener setter, and every control
 * call is empty. Every getter returns a fixed value: zero size, position and duration, not
 * playing, and 1 from invoke. Because it keeps no state, one shared instance serves every player.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

/**
 * Engine that stands in before a data source has created the real one: it plays nothing, keeps
 * nothing and reports an empty, stopped player.
 */
public final class DummyMediaPlayer implements VideoPlayer {
    /**
     * One instance is enough because nothing is stored; compare against it to tell whether a real
     * engine is in place.
     */
    public static final DummyMediaPlayer instance = new DummyMediaPlayer();

    /**
     * Private so that instance is the only object of this class.
     */
    private DummyMediaPlayer() {
    }

    /**
     * Each setter discards its argument, so later getters never reflect a source, surface, option
     * or looping flag.
     */
    @Override
    public void setSqm(ValueListener listener) {
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies) {
    }

    @Override
    public void setDataSource(String path) {
    }

    @Override
    public void setDataSourceUrls(String[] urls) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setVideoView(View view) {
    }

    @Override
    public void setOption(String key, String value, int type) {
    }

    /**
     * Listeners are dropped, so prepared, completion, error and the other callbacks never fire
     * from this engine; a caller waiting on one will not hear back.
     */
    @Override
    public void setOnPreparedListener(PreparedListener listener) {
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
    }

    @Override
    public void setOnCompletionListener(CompletionListener listener) {
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingListener listener) {
    }

    @Override
    public void setOnInfoListener(InfoListener listener) {
    }

    @Override
    public void setOnErrorListener(ErrorListener listener) {
    }

    @Override
    public void setOnSubtitleUpdateListener(SubtitleUpdateListener listener) {
    }

    @Override
    public void setScreenShotListener(ScreenShotListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(SeekCompleteListener listener) {
    }

    @Override
    public void setNextMediaPlayer(VideoPlayer next) {
    }

    /**
     * Neither prepare call changes anything or reports readiness.
     */
    @Override
    public void prepareAsync() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    /**
     * Nothing was acquired, so release has no effect however many times it is called.
     */
    @Override
    public void release() {
    }

    @Override
    public void seekTo(int position) {
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public void setMuted(boolean mute) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int invoke(int what, Object... args) {
        // Gives 1 for every request, whatever what and args are.
        return 1;
    }

    @Override
    public int getVideoWidth() {
        // With width and height both 0, there is no video size to lay out.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        // Stays false even after start, because start does nothing.
        return false;
    }
}
