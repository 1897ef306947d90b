/*
 * Response bean for event reporting that holds a list of AdEventResult entries, read or replaced
 * either through the public field or through the getter and setter.
 */
package com.huawei.openalliance.ad.beans.server;

import com.huawei.openalliance.ad.annotations.DataKeep;
import com.huawei.openalliance.ad.beans.base.RspBean;
import com.huawei.openalliance.ad.beans.metadata.AdEventResult;

import java.util.List;

@DataKeep
public class EventReportRsp extends RspBean {

    public List<AdEventResult> result;

    public List<AdEventResult> getResult() {
        return result;
    }

    public void setResult(List<AdEventResult> result) {
        this.result = result;
    }
}
