/*
 * Holds a VR pose (x, y, z and w components, an integer posture and a float array) and carries it
 * across Android Parcels. writeToParcel and the Parcel constructor must write and read the fields
 * in the same order. CREATOR, built from VRPositionCreator, is the hook Android uses to rebuild
 * instances.
 */
package com.huawei.vr;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringUtils2;
import unnamed.VRPositionCreator;

public class VRPosition implements Parcelable {
    public float x;

    public float y;

    public float z;

    public float w;

    public int posture;

    public float[] values;

    public static final Creator<VRPosition> CREATOR = new VRPositionCreator();

    public VRPosition(float[] point) {
        // Clones the array, so later changes by the caller do not reach this object; a null point
        // throws NullPointerException. The coordinates stay 0.
        values = point.clone();
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return StringUtils2.newBuilder("Point x:")
                .append(x)
                .append(" y:")
                .append(y)
                .append(" z:")
                .append(z)
                .append(" w:")
                .append(w)
                .append(" posture:")
                .append(posture)
                .toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloat(z);
        dest.writeFloat(w);
        dest.writeInt(posture);
        // values goes last and is written with writeValue, which records a type tag so readValue
        // can restore either the array or null.
        dest.writeValue(values);
    }

    public VRPosition() {
    }

    /**
     * The field order matches writeToParcel exactly; reordering either side shifts every later
     * read.
     */
    public VRPosition(Parcel values) {
        x = values.readFloat();
        y = values.readFloat();
        z = values.readFloat();
        w = values.readFloat();
        posture = values.readInt();
        this.values = (float[]) values.readValue(Float.class.getClassLoader());
    }
}
