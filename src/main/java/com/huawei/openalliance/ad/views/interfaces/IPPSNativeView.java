/*
 * Adds a visibility-change notification, taking a boxed Integer, to the native base view.
 */
package com.huawei.openalliance.ad.views.interfaces;

import unnamed.IPPSNativeBaseView;

/**
 * NativeView对外接口
 */
public interface IPPSNativeView extends IPPSNativeBaseView {
    void onVisibilityChanged(Integer visible);
}
