/*
 * Declares an externally visible reward video view that is told whether a video's hash check
 * marked it valid.
 */
package com.huawei.openalliance.ad.views.interfaces;

import com.huawei.openalliance.ad.annotations.OuterVisible;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

import unnamed.IRewardBaseView;

/**
 * 组装RewardVideoView
 */
@OuterVisible
public interface IRewardVideoView extends IRewardBaseView {
    void onCheckVideoHashResult(VideoInfo videoInfo, boolean isValid);
}
