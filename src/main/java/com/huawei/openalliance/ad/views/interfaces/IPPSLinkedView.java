/*
 * Declares a linked view that is told when its visibility changes.
 */
package com.huawei.openalliance.ad.views.interfaces;

import unnamed.IPPSBaseView;

public interface IPPSLinkedView extends IPPSBaseView {
    /**
     * 监听关联视图的可见性变化
     */
    void onVisibilityChanged(Integer visible);
}
