/*
 * Router-provided contract for the service-card order: callers read the saved order, announce a
 * new order, and register listeners for setting changes.
 */
package com.huawei.discover.api.services;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import unnamed.SettingsChangeListener;

@Keep
public interface ServiceCardApiManagerService extends IProvider {

    void registerSettingsChangeListener(SettingsChangeListener listener);

    List<ServiceTypeEnum> getSavedCardOrder();

    void notifySettingChanged(List<ServiceTypeEnum> cardOrder);

}
