package com.huawei.discover.services.express.bean.response.expressdetail;

import unnamed.JsonName;

/**
 * A phone number the server lists as inactive, with the count reported for it.
 */
public class InactivePhoneNo {
    @JsonName("inactiveTotal")
    public int inactiveTotal;

    @JsonName("phoneNo")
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
