/*
 * Declares an externally visible placement video view that receives the boolean outcome of a hash
 * check on an advertiser video file.
 */
package com.huawei.openalliance.ad.views.interfaces;

import com.huawei.openalliance.ad.annotations.OuterVisible;
import com.huawei.openalliance.ad.inter.data.PlacementMediaFile;

import unnamed.IPlacementBaseView;

/**
 * 组装PlacementVideoView
 */
@OuterVisible
public interface IPlacementVideoView extends IPlacementBaseView {

    void onCheckVideoHashResult(PlacementMediaFile advertiserVideo, boolean result);
}
