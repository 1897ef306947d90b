/*
 * Parcelable creator that rebuilds StaggeredGridLayoutManager full-span items from a Parcel and
 * allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class  FullSpanItemCreator
        implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem[size];
    }
}
