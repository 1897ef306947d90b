package com.huawei.hmf.services.ui.internal;

import android.os.Parcel;

/**
 * Stand-in for the module framework's UI reference type (ReferenceTypeImpl): a value handed
 * between modules in a parcel, read back with the parcel's own value encoding.
 */
public class ReferenceTypeImpl<T> {
    public T value;

    @SuppressWarnings("unchecked")
    public ReferenceTypeImpl(Parcel source) {
        this.value = (T) source.readValue(ReferenceTypeImpl.class.getClassLoader());
    }
}
