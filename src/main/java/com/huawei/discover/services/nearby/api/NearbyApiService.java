package com.huawei.discover.services.nearby.api;

import androidx.annotation.Keep;

import com.huawei.discover.services.nearby.api.bean.NearbyApiParam;
import com.huawei.discover.services.nearby.api.bean.NearbyApiResponse;

import unnamed.Vqa;
import unnamed.oua;
import unnamed.wua;
import unnamed.zua;

/**
 * 附近
 *
 */
@Keep
public interface NearbyApiService {
    /**
     * Each call sends these three fixed header values along with the parameter object as the
     * request body.
     */
    @zua("v1/nbs/nearByService")
    @wua({"emuiVer: EMUI", "model: mix", "version: 11111"})
    Vqa<NearbyApiResponse> postNearByService(@oua NearbyApiParam param);
}
