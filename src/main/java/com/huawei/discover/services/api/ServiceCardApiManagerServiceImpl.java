/*
 * Exposes the card order through a routed service, passing every call to the CardOrderManager
 * singleton. registerSettingsChangeListener writes the manager's listener field directly, so it
 * replaces whatever listener was there before. init does nothing.
 */
package com.huawei.discover.services.api;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.api.services.ServiceCardApiManagerService;
import com.huawei.discover.api.services.ServiceTypeEnum;

import java.util.List;

import unnamed.CardOrderManager;
import unnamed.SettingsChangeListener;

@Route(path = "/services/api/cardmanage", name = "服务卡片管理服务")
public class ServiceCardApiManagerServiceImpl implements ServiceCardApiManagerService {
    @Override
    public List<ServiceTypeEnum> getSavedCardOrder(){
        return CardOrderManager.getInstance().getCardOrder();
    }

    @Override
    public void notifySettingChanged(List<ServiceTypeEnum> cardOrder){
        CardOrderManager.getInstance().setCardOrder(cardOrder);
    }

    @Override
    public void registerSettingsChangeListener(SettingsChangeListener listener){
        CardOrderManager.getInstance().listener = listener;
    }

    @Override
    public void init(Context context) {
    }
}
