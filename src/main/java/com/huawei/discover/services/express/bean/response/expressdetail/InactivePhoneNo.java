/*
 * One entry of the inactive list: a phone number string and its inactiveTotal count, which parses
 * as 0 when the key is missing.
 */
package com.huawei.discover.services.express.bean.response.expressdetail;

import com.google.gson.annotations.SerializedName;

public class InactivePhoneNo {
    @SerializedName("inactiveTotal")
    public int inactiveTotal;

    @SerializedName("phoneNo")
    public String phoneNo;

    public int getInactiveTotal() {
        return inactiveTotal;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setInactiveTotal(int inactiveTotal) {
        this.inactiveTotal = inactiveTotal;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
