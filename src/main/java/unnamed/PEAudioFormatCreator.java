/*
 * Parcelable creator for PEAudioFormat: rebuilds an instance through its Parcel constructor and
 * allocates typed arrays of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEAudioFormat;

public final class PEAudioFormatCreator implements Parcelable.Creator {
    public PEAudioFormatCreator() {
    }

    public Object createFromParcel(Parcel in) {
        return new PEAudioFormat(in);
    }

    public Object[] newArray(int size) {
        return new PEAudioFormat[size];
    }
}
