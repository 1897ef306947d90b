package com.huawei.openalliance.ad.views.interfaces;

import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

import unnamed.AdComponent;

/**
 * Stand-in for the ads SDK's interface of its native video view, as its presenter drives it: the
 * video to play and the preview picture once loaded.
 */
public interface INativeVideoView extends AdComponent {
    void setVideoInfo(VideoInfo videoInfo);

    void onPreviewImageLoaded(ImageInfo imageInfo, Drawable drawable);
}
