package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.PlayerErrorListener;

/**
 * Stand-in for the ads SDK's ad media view: a BaseVideoView whose player errors (through the
 * SDK's PlayerErrorListener) go to its error listener with the error code.
 */
public class AdMediaView extends RelativeLayout {
    /**
     * Told the error code of a failed play, and whether the view will try again.
     */
    public interface MediaErrorCallback {
        void onMediaError(int errorCode, boolean retrying);
    }

    private final BaseVideoView videoView;

    private MediaErrorCallback errorCallback;

    private int lastErrorCode;

    public AdMediaView(Context context) {
        this(context, null);
    }

    public AdMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new BaseVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.mediaPlayerAgent.addMediaErrorListener(new PlayerErrorListener(this));
    }

    public BaseVideoView getVideoView() {
        return videoView;
    }

    public void setMediaErrorCallback(MediaErrorCallback callback) {
        errorCallback = callback;
    }

    public int getLastErrorCode() {
        return lastErrorCode;
    }

    public static void notifyMediaError(AdMediaView view, int errorCode, boolean retrying) {
        view.lastErrorCode = errorCode;
        if (view.errorCallback != null) {
            view.errorCallback.onMediaError(errorCode, retrying);
        }
    }
}
