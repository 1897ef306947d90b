/*
 * Parcelable creator that rebuilds PESpecAnalyzerConfig objects from a Parcel and allocates typed
 * arrays for them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PESpecAnalyzerConfig;

public final class PESpecAnalyzerConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new PESpecAnalyzerConfig(in);
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of nulls of the requested size.
        return new PESpecAnalyzerConfig[size];
    }
}
