package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ads SDK's base of its native media views: keeps the buffering start (flag and
 * time), the buffering end time and the play progress that its video views report.
 */
public class NativeMediaView extends RelativeLayout {
    public boolean bufferingStarted;

    public long bufferingStartTime;

    public long bufferingEndTime;

    private int progress;

    private boolean playStarted;

    public NativeMediaView(Context context) {
        this(context, null);
    }

    public NativeMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPlayStart() {
        playStarted = true;
    }

    public void onProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Buffering is over: the time is kept and the flag cleared.
     */
    public void onBufferingEnd() {
        if (bufferingStarted) {
            bufferingEndTime = System.currentTimeMillis();
            bufferingStarted = false;
        }
    }

    public int getProgress() {
        return progress;
    }

    public boolean isPlayStarted() {
        return playStarted;
    }
}
