/*
 * Rebuilds ReferenceTypeImpl objects from a Parcel for the Parcelable mechanism; newArray returns
 * a typed array whose entries are all null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hmf.services.ui.internal.ReferenceTypeImpl;

public final class ReferenceTypeCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new ReferenceTypeImpl<>(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new ReferenceTypeImpl[size];
    }
}
