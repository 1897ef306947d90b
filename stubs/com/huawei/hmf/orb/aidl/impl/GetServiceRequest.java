package com.huawei.hmf.orb.aidl.impl;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GetServiceRequestCreator;

/**
 * Stand-in for the module framework's request for a remote service (GetServiceRequest): the
 * version of the request and the intent that names the service and carries the caller's header.
 */
public class GetServiceRequest {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new GetServiceRequestCreator();

    public int version;

    public Intent intent;

    public GetServiceRequest(Parcel source) {
        this.version = source.readInt();
        this.intent = source.readInt() != 0 ? Intent.CREATOR.createFromParcel(source) : null;
    }

    public int getVersion() {
        return version;
    }

    public Intent getIntent() {
        return intent;
    }
}
