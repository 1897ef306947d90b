/*
 * Payload of the express-detail reply: the package list, a total and an in-transit count, a
 * per-phone list of inactive totals, and an int serviceCode. There are only plain accessors here.
 * Nothing ties total or inTransitTotal to the list size, so the counts are whatever the server
 * sent.
 */
package com.huawei.discover.services.express.bean.response.expressdetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ExpressData {
    /**
     * The int counts default to 0 when their keys are missing, so a 0 cannot tell an absent key
     * from a real zero.
     */
    @SerializedName("inTransitTotal")
    public int inTransitTotal;

    @SerializedName("inactivePhoneNoList")
    public List<InactivePhoneNo> inactivePhoneNoList;

    /**
     * Left null, not empty, when the key is absent, so callers must null-check before iterating.
     */
    @SerializedName("packageInfoList")
    public List<PackageInfo> packageInfoList;

    @SerializedName("serviceCode")
    public int serviceCode;

    @SerializedName("total")
    public int total;

    public int getInTransitTotal() {
        return inTransitTotal;
    }

    public List<InactivePhoneNo> getInactivePhoneNoList() {
        return inactivePhoneNoList;
    }

    public List<PackageInfo> getPackageInfoList() {
        return packageInfoList;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public int getTotal() {
        return total;
    }

    public void setInTransitTotal(int inTransitTotal) {
        this.inTransitTotal = inTransitTotal;
    }

    public void setInactivePhoneNoList(List<InactivePhoneNo> inactivePhoneNoList) {
        this.inactivePhoneNoList = inactivePhoneNoList;
    }

    public void setPackageInfoList(List<PackageInfo> packageInfoList) {
        this.packageInfoList = packageInfoList;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
