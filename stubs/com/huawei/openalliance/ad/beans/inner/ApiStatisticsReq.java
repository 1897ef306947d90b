package com.huawei.openalliance.ad.beans.inner;

import com.huawei.openalliance.ad.annotations.DataKeep;

/**
 * Stand-in for the ads SDK's statistics record of one API call: its name, parameters, type, result, caller and duration.
 */
@DataKeep
public class ApiStatisticsReq {
    private String apiName;

    private String params;

    private int apiType;

    private int result;

    private int callerSource;

    private long costTime;

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setApiType(int apiType) {
        this.apiType = apiType;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setCallerSource(int callerSource) {
        this.callerSource = callerSource;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    @Override
    public String toString() {
        return "ApiStatisticsReq{" + apiName + ", type=" + apiType + ", result=" + result + ", source=" + callerSource
                + ", cost=" + costTime + "}";
    }
}
