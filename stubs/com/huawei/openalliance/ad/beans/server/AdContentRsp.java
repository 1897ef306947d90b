package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.DataKeep;
import com.huawei.openalliance.ad.beans.base.RspBean;
import com.huawei.openalliance.ad.inter.data.INativeAd;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ads SDK's reply to an ad request: its result code (200 ads, 204 none) and the ads per slot id.
 */
@DataKeep
public class AdContentRsp extends RspBean {
    private int retcode = -1;

    private Map<String, List<INativeAd>> ads = Collections.emptyMap();

    public AdContentRsp(int retcode, Map<String, List<INativeAd>> ads) {
        this.retcode = retcode;
        this.ads = ads == null ? Collections.<String, List<INativeAd>>emptyMap() : ads;
    }

    public int getRetcode() {
        return retcode;
    }

    public Map<String, List<INativeAd>> getAds() {
        return ads;
    }
}
