/*
 * Holds the four margins of a view and moves them through a Parcel as four ints in the order top,
 * left, right, bottom. The Parcel constructor reads them in that same order, which differs from
 * the order of the getters below. A no-argument instance starts with every margin at 0.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ViewMarginCreator;

public class ViewMargin implements Parcelable {
    public int top;
    public int left;
    public int right;
    public int bottom;

    public ViewMargin() {
    }

    public int getBottom() {
        return this.bottom;
    }

    public int getLeft() {
        return this.left;
    }

    public int getRight() {
        return this.right;
    }

    public int getTop() {
        return this.top;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Changing this order requires the same change in the Parcel constructor, or each margin
        // is read into the wrong field.
        parcel.writeInt(this.top);
        parcel.writeInt(this.left);
        parcel.writeInt(this.right);
        parcel.writeInt(this.bottom);
    }

    public static final Creator<ViewMargin> CREATOR = new ViewMarginCreator();

    public ViewMargin(Parcel parcel) {
        this.top = parcel.readInt();
        this.left = parcel.readInt();
        this.right = parcel.readInt();
        this.bottom = parcel.readInt();
    }
}
