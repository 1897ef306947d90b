/*
 * Declares an externally visible view contract that takes a view to display and a native ad, on
 * top of IPPSBaseView.
 */
package com.huawei.openalliance.ad.views.interfaces;

import android.view.View;

import com.huawei.openalliance.ad.annotations.OuterVisible;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import unnamed.IPPSBaseView;

/**
 * 组装NativeWindowImageView
 */
@OuterVisible
public interface INativeWindowImageView extends IPPSBaseView {

    void setDisplayView(View view);

    void setNativeAd(INativeAd nativeAd);

}
