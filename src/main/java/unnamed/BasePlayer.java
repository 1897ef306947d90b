/*
 * Wraps a concrete engine held in mediaPlayer, forwarding each playback call and query to it.
 * Setters of listeners, the display target and the mute flag also keep their value in a field.
 * Those kept values let a fresh engine be brought up to date: onDataSourceSet reinstalls every
 * kept listener and then the display and mute state, while bindListener reinstalls the listeners
 * and passes a value listener. A subclass must assign mediaPlayer before most methods here are
 * called, since they dereference it without a check.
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
import java.util.UUID;

/**
 * Common part of the engine wrappers (NfmMediaPlayer, SqmPlayer): keeps the listeners and the
 * display target that callers set, forwards playback calls to the current engine (mediaPlayer),
 * and hands the kept listeners and display to each new engine.
 */
public abstract class BasePlayer implements VideoPlayer {
    /**
     * Every forwarding method calls this without a null check, so a call made before a subclass
     * assigns it throws NullPointerException.
     */
    public VideoPlayer mediaPlayer;

    /**
     * Recorded and forwarded by setNextMediaPlayer, but neither bindListeners nor applyOptions
     * passes it to a later engine.
     */
    public VideoPlayer nextMediaPlayer;

    public int videoType;

    /**
     * Last value returned by getCurrentPosition, refreshed only when that method runs.
     */
    public int currentPosition;

    /**
     * Last value returned by getDuration, refreshed only when that method runs.
     */
    public int duration;

    public Surface surface;

    /**
     * When both this and surface are set, applyOptions gives the engine this holder and ignores
     * the surface.
     */
    public SurfaceHolder surfaceHolder;

    /**
     * Only true is pushed again by applyOptions; false leaves a new engine at its own default.
     */
    public boolean muted;

    /**
     * Filled only by setSqm; neither bindListeners nor applyOptions passes it on to the engine.
     */
    public ValueListener valueListener;

    public PreparedListener onPreparedListener;

    public VideoSizeListener onVideoSizeChangedListener;

    public CompletionListener onCompletionListener;

    public BufferingListener onBufferingUpdateListener;

    public InfoListener onInfoListener;

    public ErrorListener onErrorListener;

    public SubtitleUpdateListener onSubtitleUpdateListener;

    public ScreenShotListener screenShotListener;

    public SeekCompleteListener onSeekCompleteListener;

    public BasePlayer(int videoType) {
        this.videoType = videoType;
    }

    public static String currentSdkVersion() {
        // Returns the fixed text "10212300" whatever the engine is.
        return String.valueOf(10212300);
    }

    /**
     * Registers the kept listeners on the current engine, and the given listener for its values.
     */
    public void bindListener(ValueListener listener) {
        bindListeners();
        // Unlike setSqm, this listener goes straight to the engine and is not kept in
        // valueListener.
        mediaPlayer.setSqm(listener);
    }

    /**
     * Hands the kept listeners and display target to the engine that a data source has just
     * created.
     */
    public void onDataSourceSet() {
        // Listeners are installed first, then the display target and mute state.
        bindListeners();
        applyOptions();
    }

    /**
     * A new id for each data source, which the play statistics carry.
     */
    public String getPlayId() {
        // Each call creates a new random UUID, so a caller must keep the id it uses rather than
        // calling again.
        return UUID.randomUUID().toString();
    }

    /**
     * Passes every kept field as it stands, so a listener never set is passed as null.
     */
    private void bindListeners() {
        mediaPlayer.setOnPreparedListener(onPreparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
        mediaPlayer.setOnCompletionListener(onCompletionListener);
        mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateListener);
        mediaPlayer.setOnInfoListener(onInfoListener);
        mediaPlayer.setOnErrorListener(onErrorListener);
        mediaPlayer.setOnSubtitleUpdateListener(onSubtitleUpdateListener);
        mediaPlayer.setScreenShotListener(screenShotListener);
        mediaPlayer.setOnSeekCompleteListener(onSeekCompleteListener);
    }

    /**
     * Hands the display target and mute state set before the engine existed to the current engine.
     */
    public void applyOptions() {
        // A holder from setDisplay takes precedence; the surface is used only when no holder is
        // kept.
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        } else if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        // Only the muted state is pushed; an unmuted flag relies on the engine's default.
        if (muted) {
            mediaPlayer.setMuted(true);
        }
    }

    public void setValueListener(ValueListener listener) {
        // Goes straight to the current engine without being kept, so onDataSourceSet will not hand
        // it to a later engine.
        mediaPlayer.setSqm(listener);
    }

    public void storeSubtitleListener(SubtitleUpdateListener listener) {
        // Keeps the listener for the next bindListeners without touching the current engine.
        onSubtitleUpdateListener = listener;
    }

    public void storeScreenShotListener(ScreenShotListener listener) {
        screenShotListener = listener;
    }

    @Override
    public void setSqm(ValueListener listener) {
        // Only keeps the listener; the current engine is not told here.
        valueListener = listener;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers, List<HttpCookie> cookies)
            throws IllegalStateException, IllegalArgumentException, IOException, SecurityException {
        mediaPlayer.setDataSource(context, uri, headers, cookies);
    }

    @Override
    public void setDataSource(String path) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException {
        mediaPlayer.setDataSource(path);
    }

    @Override
    public void setDataSourceUrls(String[] urls) throws IllegalStateException, IllegalArgumentException, IOException, SecurityException {
        mediaPlayer.setDataSourceUrls(urls);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) throws IllegalStateException {
        LogUtil.info("BasePlayer", "setDisplay");
        // Kept before forwarding so applyOptions can give it to an engine created later.
        surfaceHolder = holder;
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) throws IllegalStateException {
        LogUtil.info("BasePlayer", "setSurface");
        // Kept so applyOptions can use it when no surface holder is set.
        this.surface = surface;
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVideoView(View view) throws IllegalStateException {
        mediaPlayer.setVideoView(view);
    }

    @Override
    public void setOption(String key, String value, int type) throws IllegalArgumentException {
        mediaPlayer.setOption(key, value, type);
    }

    @Override
    public void setOnPreparedListener(PreparedListener listener) {
        // Each listener setter keeps the listener and also installs it on the current engine, so
        // both the present and a later engine receive it.
        onPreparedListener = listener;
        mediaPlayer.setOnPreparedListener(listener);
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        onVideoSizeChangedListener = listener;
        mediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    @Override
    public void setOnCompletionListener(CompletionListener listener) {
        onCompletionListener = listener;
        mediaPlayer.setOnCompletionListener(listener);
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingListener listener) {
        onBufferingUpdateListener = listener;
        mediaPlayer.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnInfoListener(InfoListener listener) {
        onInfoListener = listener;
        mediaPlayer.setOnInfoListener(listener);
    }

    @Override
    public void setOnErrorListener(ErrorListener listener) {
        onErrorListener = listener;
        mediaPlayer.setOnErrorListener(listener);
    }

    @Override
    public void setOnSubtitleUpdateListener(SubtitleUpdateListener listener) {
        // Goes through storeSubtitleListener, so an override of that method also applies to this
        // path.
        storeSubtitleListener(listener);
        mediaPlayer.setOnSubtitleUpdateListener(listener);
    }

    @Override
    public void setScreenShotListener(ScreenShotListener listener) {
        // Goes through storeScreenShotListener, so an override of that method also applies here.
        storeScreenShotListener(listener);
        mediaPlayer.setScreenShotListener(listener);
    }

    @Override
    public void setOnSeekCompleteListener(SeekCompleteListener listener) {
        onSeekCompleteListener = listener;
        mediaPlayer.setOnSeekCompleteListener(listener);
    }

    @Override
    public void setNextMediaPlayer(VideoPlayer next) throws IllegalArgumentException {
        nextMediaPlayer = next;
        mediaPlayer.setNextMediaPlayer(next);
    }

    @Override
    public void prepareAsync() throws IllegalStateException, IOException {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void prepare() throws IllegalStateException, IOException {
        mediaPlayer.prepare();
    }

    @Override
    public void start() throws IllegalStateException {
        mediaPlayer.start();
    }

    @Override
    public void pause() throws IllegalStateException {
        mediaPlayer.pause();
    }

    @Override
    public void stop() throws IllegalStateException {
        mediaPlayer.stop();
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    @Override
    public void seekTo(int position) throws IllegalStateException {
        mediaPlayer.seekTo(position);
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setMuted(boolean mute) {
        // Kept so applyOptions can mute a later engine again.
        muted = mute;
        mediaPlayer.setMuted(mute);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public int invoke(int what, Object... args) {
        return mediaPlayer.invoke(what, args);
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer.getVideoHeight();
    }

    @Override
    public int getCurrentPosition() {
        // Cached in currentPosition as well as returned; for example, an engine at 1500 ms leaves
        // currentPosition at 1500.
        currentPosition = mediaPlayer.getCurrentPosition();
        return currentPosition;
    }

    @Override
    public int getDuration() {
        // Cached in duration as well as returned.
        duration = mediaPlayer.getDuration();
        return duration;
    }

    @Override
    public boolean isPlaying() throws IllegalStateException {
        return mediaPlayer.isPlaying();
    }
}
