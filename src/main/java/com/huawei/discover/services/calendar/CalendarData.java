/*
 * Holds a calendar entry's type, title and start time, and moves it across a Parcel. writeToParcel
 * and the Parcel constructor must keep the same order (int type, String title, long time), and
 * subclasses append their own fields after these three.
 */
package com.huawei.discover.services.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CalendarDataCreator;

public class CalendarData implements Parcelable {

    public int type;

    public String title;

    public long time;

    public CalendarData() {

    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return this.type;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public CalendarData(Parcel parcel) {
        this.type = parcel.readInt();
        this.title = parcel.readString();
        this.time = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeLong(this.time);
    }

    /**
     * Instances read back from a Parcel are built through CalendarDataCreator.
     */
    public static final Creator<CalendarData> CREATOR = new CalendarDataCreator();

    /**
     * The type is left at its default of 0.
     */
    public CalendarData(String title, long time) {
        this.title = title;
        this.time = time;
    }
}
