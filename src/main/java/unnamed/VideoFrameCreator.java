/*
 * Parcelable creator for PEVideoFrame: it rebuilds a frame through the class's parcel constructor
 * and makes null-filled arrays of any size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEVideoFrame;

public final class VideoFrameCreator implements Parcelable.Creator<PEVideoFrame> {
    @Override
    public PEVideoFrame createFromParcel(Parcel parcel) {
        return new PEVideoFrame(parcel);
    }

    @Override
    public PEVideoFrame[] newArray(int size) {
        return new PEVideoFrame[size];
    }
}
