package com.huawei.openalliance.ad.linked.view;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.openalliance.ad.media.listener.MediaStateListener;
import com.huawei.openalliance.ad.views.LinkedVideoView;

import unnamed.LinkedVideoMediaListener;

/**
 * Stand-in for the ads SDK's linked video view of a landing page: a LinkedVideoView whose player
 * events go to the SDK's LinkedVideoMediaListener.
 */
public class LinkedLandVideoView extends LinkedVideoView {
    public LinkedLandVideoView(Context context) {
        this(context, null);
    }

    public LinkedLandVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected MediaStateListener createStateListener() {
        return new LinkedVideoMediaListener(this);
    }

    @Override
    protected String getLogTag() {
        return "LinkedLandVideoView";
    }
}
