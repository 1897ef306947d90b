/*
 * A Parcelable record of a name, a binder and an integer version, letting the three values travel
 * in a Parcel. writeToParcel writes the name, then the binder, then the version, and CREATOR reads
 * them back in that same order, so changing one side without the other would misread the data.
 */
package com.huawei.hvi.ability.component.hsf;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EmptyPlaceholder3;

public class HsfService implements Parcelable {
    public static final Creator<HsfService> CREATOR = new ParcelCreator(null);
    public final IBinder binder;
    public final String name;
    public final int version;

    private static class ParcelCreator implements Creator<HsfService> {
        /**
         * The argument is ignored; CREATOR passes null.
         */
        public ParcelCreator(EmptyPlaceholder3 placeholder) {
        }

        @Override // android.os.Parcelable.Creator
        public HsfService createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in write order: string,
            // binder, int.
            return new HsfService(parcel.readString(), parcel.readStrongBinder(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public HsfService[] newArray(int size) {
            return new HsfService[size];
        }
    }

    public HsfService(String name, IBinder binder, int version) {
        this.name = name;
        this.binder = binder;
        this.version = version;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeStrongBinder(this.binder);
        parcel.writeInt(this.version);
    }
}
