package com.huawei.openalliance.ad.beans.metadata;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's delay record of an ad request (when its steps happened).
 */
@DataKeep
public class DelayInfo {
    private long endTime;

    private long resultDispatchTime;

    public void setResultDispatchTime(long time) {
        this.resultDispatchTime = time;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }

    public long getResultDispatchTime() {
        return resultDispatchTime;
    }
}
