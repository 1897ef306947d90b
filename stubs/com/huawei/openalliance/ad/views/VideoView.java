package com.huawei.openalliance.ad.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.RelativeLayout;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;
import com.huawei.openalliance.ad.media.listener.MediaBufferListener;
import com.huawei.openalliance.ad.media.listener.MediaErrorListener;
import com.huawei.openalliance.ad.media.listener.MediaStateListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ads SDK's VideoView: a TextureView that shows the video of its
 * MediaPlayerAgent, measured to a width / height ratio when one is set; while attached it tells
 * its network change listeners when the connection drops or changes.
 */
public class VideoView extends RelativeLayout implements TextureView.SurfaceTextureListener {
    private final MediaPlayerAgent mediaPlayerAgent = new MediaPlayerAgent();

    private final List<NetworkChangeListener> networkChangeListeners = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(context);
        }
    };

    private Float ratio;

    private boolean autoScaleResize;

    private boolean standalone = true;

    private int videoScaleMode;

    private Surface surface;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MediaPlayerAgent getMediaPlayerAgent() {
        return mediaPlayerAgent;
    }

    public void addMediaStateListener(MediaStateListener listener) {
        mediaPlayerAgent.addMediaStateListener(listener);
    }

    public void addMediaErrorListener(MediaErrorListener listener) {
        mediaPlayerAgent.addMediaErrorListener(listener);
    }

    public void addMediaBufferListener(MediaBufferListener listener) {
        mediaPlayerAgent.addMediaBufferListener(listener);
    }

    public void addNetworkChangeListener(NetworkChangeListener listener) {
        if (listener != null && !networkChangeListeners.contains(listener)) {
            networkChangeListeners.add(listener);
        }
    }

    /**
     * A standalone view plays on its own; a view in a list (false) lets its owner decide.
     */
    public void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    public void setVideoScaleMode(int videoScaleMode) {
        this.videoScaleMode = videoScaleMode;
    }

    public void setRatio(Float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    public void setAutoScaleResizeLayoutOnVideoSizeChange(boolean autoScaleResize) {
        this.autoScaleResize = autoScaleResize;
    }

    public void setVideoFileUrl(String url) {
        mediaPlayerAgent.setMediaFile(url);
    }

    public void setPreferStartPlayTime(int playTime) {
        mediaPlayerAgent.setPreferStartPlayTime(playTime);
    }

    public void play(boolean isAutoPlay) {
        mediaPlayerAgent.play();
    }

    /**
     * Prepares the file without playing it.
     */
    public void prefetch() {
        mediaPlayerAgent.prefetch();
    }

    public void pause() {
        mediaPlayerAgent.pause();
    }

    public void stop() {
        mediaPlayerAgent.stop();
    }

    public boolean isPlaying() {
        return mediaPlayerAgent.isPlaying();
    }

    public void mute() {
        mediaPlayerAgent.mute();
    }

    public void unmute() {
        mediaPlayerAgent.unmute();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != null && ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(networkReceiver);
    }

    private void onNetworkChanged(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        for (NetworkChangeListener listener : networkChangeListeners) {
            if (info == null || !info.isConnected()) {
                listener.onNetworkDisconnected();
            } else {
                listener.onNetworkConnectedOrChanged(info.getType() == ConnectivityManager.TYPE_WIFI);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        mediaPlayerAgent.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        mediaPlayerAgent.setSurface(null);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
