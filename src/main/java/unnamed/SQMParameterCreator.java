package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.remoteplayer.SQMExecuteParameter;

/**
 * Rebuilds SQMExecuteParameter objects from a Parcel; the parcel constructor reads the fields in order.
 */
public final class SQMParameterCreator implements Parcelable.Creator<SQMExecuteParameter> {
    @Override
    public SQMExecuteParameter createFromParcel(Parcel in) {
        // The constructor must read the fields in the order they were written to the parcel, or
        // every later read shifts.
        return new SQMExecuteParameter(in);
    }

    @Override
    public SQMExecuteParameter[] newArray(int size) {
        // Every slot starts null.
        return new SQMExecuteParameter[size];
    }
}
