/*
 * Response bean whose only field of its own is an int HTTP code, which stays 0 until set;
 * everything else comes from RspBean.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.DataKeep;
import com.huawei.openalliance.ad.beans.base.RspBean;

@DataKeep
public class ThirdReportRsp extends RspBean {

    public int httpCode;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

}
