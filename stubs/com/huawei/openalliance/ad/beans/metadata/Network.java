package com.huawei.openalliance.ad.beans.metadata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.openalliance.ad.annotations.DataKeep;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's network of an ad request: the connection type and the cells of the carrier.
 */
@DataKeep
public class Network {
    private int type;

    private List<CellInfo> cellInfo = new ArrayList<>();

    public Network(Context context, boolean withDetails) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        type = info == null || !info.isConnected() ? 0 : info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 4;
    }

    public List<CellInfo> getCellInfo() {
        return cellInfo;
    }
}
