/*
 * Parcelable creator that rebuilds DiagnoseModel objects from a Parcel through the model's
 * two-argument constructor, with null as the second argument, and allocates typed DiagnoseModel
 * arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.oneKey.DiagnoseModel;

public final class DiagnoseModelCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new DiagnoseModel(parcel, (DiagnoseModelCreator) null);
    }

    @Override
    public Object[] newArray(int i) {
        return new DiagnoseModel[i];
    }
}
