package com.huawei.openalliance.ad.beans.metadata;

import android.util.Pair;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's cell of the carrier in an ad request (network type and operator).
 */
@DataKeep
public class CellInfo {
    private int networkType;

    private String mcc;

    private String mnc;

    public void setCarrierInfo(Pair<Integer, Pair<String, String>> carrier) {
        if (carrier == null) {
            return;
        }
        networkType = carrier.first == null ? 0 : carrier.first;
        if (carrier.second != null) {
            mcc = carrier.second.first;
            mnc = carrier.second.second;
        }
    }
}
