/*
 * Shows a GifDrawable in an ImageView and passes the view's stored player callback to the drawable
 * when it is attached.
 */
package com.huawei.openalliance.ad.views.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.GifDrawable;
import unnamed.GifPlayerCallback;

/**
 * GIF播放器
 */
public class GifPlayView extends ImageView {
    public GifPlayerCallback playerCallback;

    public GifPlayView(Context context) {
        super(context);
    }

    public GifPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifDrawable(GifDrawable drawable) {
        // The callback is copied at this moment, so a later setPlayerCallback does not reach a
        // drawable that is already attached.
        drawable.playerCallback = playerCallback;
        setImageDrawable(drawable);
    }

    public void setPlayerCallback(GifPlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }
}
