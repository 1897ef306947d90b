package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.DataKeep;
import com.huawei.openalliance.ad.beans.base.RspBean;

/**
 * Stand-in for the ads SDK's reply to an ad request: its result code.
 */
@DataKeep
public class AdContentRsp extends RspBean {
    private int retcode = -1;

    public int getRetcode() {
        return retcode;
    }
}
