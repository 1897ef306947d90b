/*
 * Rebuilds a ParcelableSparseIntArray from a parcel laid out as a count, then a key array, then a
 * value array of that length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import com.google.android.material.internal.ParcelableSparseIntArray;

public final class SparseIntArrayCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int size = parcel.readInt();
        SparseIntArray sparseArray = new ParcelableSparseIntArray(size);
        // The arrays are sized to the count up front because Parcel.readIntArray fills an existing
        // array and throws if the stored length differs.
        int[] keysArray = new int[size];
        int[] valuesArray = new int[size];
        parcel.readIntArray(keysArray);
        parcel.readIntArray(valuesArray);
        // Keys and values pair by index. For example, count 2 with keys [3, 7] and values [10, 20]
        // maps 3 to 10 and 7 to 20. A repeated key keeps the later value.
        for (int index = 0; index < size; index++) {
            sparseArray.put(keysArray[index], valuesArray[index]);
        }
        return sparseArray;
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableSparseIntArray[size];
    }
}
