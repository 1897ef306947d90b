package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.openalliance.ad.media.MediaPlayerAgent;

import unnamed.HiAdLog;
import unnamed.SurfaceCallbackAdapter;

/**
 * Stand-in for the ads SDK's surface view of a linked video: a SurfaceView that hands its surface
 * (through the SDK's SurfaceCallbackAdapter) to its MediaPlayerAgent, and is resized to the
 * video's ratio when the linked view scales.
 */
public class LinkedSurfaceView extends SurfaceView {
    public final MediaPlayerAgent mediaPlayerAgent = new MediaPlayerAgent();

    private int surfaceWidth;

    private int surfaceHeight;

    public LinkedSurfaceView(Context context) {
        this(context, null);
    }

    public LinkedSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceCallbackAdapter(this));
    }

    public String getLogTag() {
        return "LinkedSurfaceView";
    }

    public void setSurface(Surface surface) {
        mediaPlayerAgent.setSurface(surface);
    }

    public void onSurfaceSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
        HiAdLog.debug(getLogTag(), "surface size " + width + "x" + height);
    }

    public void onSurfaceDestroyed() {
        mediaPlayerAgent.setSurface(null);
    }

    public int getSurfaceWidth() {
        return surfaceWidth;
    }

    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    /**
     * Fits the picture (width / height videoRatio) into a view of the given size and ratio.
     */
    public void scaleTo(float videoRatio, float viewRatio, int width, int height) {
        if (videoRatio <= 0 || width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        if (videoRatio > viewRatio) {
            params.width = width;
            params.height = (int) (width / videoRatio);
        } else {
            params.height = height;
            params.width = (int) (height * videoRatio);
        }
        setLayoutParams(params);
    }
}
