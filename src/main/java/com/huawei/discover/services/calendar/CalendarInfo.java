/*
 * Extends CalendarData with an event's name, location, end, update and remind times, address, time
 * zone, flags, label and description, and carries all of them through a Parcel. writeToParcel
 * writes the three parent fields itself in the order CalendarData uses, so super(parcel) in the
 * Parcel constructor reads them correctly. It then writes name, location, endTime, updateTime,
 * remindTime, address, timeZone, allDay, task, label, reminder and description. The reader must
 * follow exactly that sequence. Any change to one side needs the same change to the other.
 */
package com.huawei.discover.services.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CalendarInfoCreator;

public class CalendarInfo extends CalendarData {

    /**
     * Booleans are stored in the Parcel as single bytes. On reading, any byte other than
     * FALSE_BYTE counts as true.
     */
    public static byte TRUE_BYTE = 1;

    public static byte FALSE_BYTE = 0;

    public String name;

    public String location;

    public long endTime;

    public long updateTime;

    /**
     * 提醒时间
     */
    public long remindTime;

    /**
     * The address, label and description start as empty strings and timeZone starts as "GMT+8".
     * The Parcel constructor overwrites all of these with whatever was written.
     */
    public String address = "";

    public String timeZone = "GMT+8";

    public boolean allDay = false;

    public boolean task = false;

    public boolean reminder = false;

    /**
     * In this class, label is set only by the Parcel constructor.
     */
    public String label = "";

    public String description = "";

    public CalendarInfo() {

    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setTask(boolean task) {
        this.task = task;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getTimeZone() {
        return this.timeZone;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    public String getLocation() {
        return this.location;
    }

    public String getAddress() {
        return this.address;
    }

    public boolean isReminder() {
        return this.reminder;
    }

    public boolean isTask() {
        return this.task;
    }

    public boolean isAllDay() {
        return this.allDay;
    }

    /**
     * The time is the start passed to the parent. The address, time zone, flags and description
     * keep their defaults.
     */
    public CalendarInfo(String name, String title, long time, long endTime) {
        super(title, time);
        this.name = name;
        this.endTime = endTime;
    }

    public CalendarInfo(Parcel parcel) {
        super(parcel);
        this.name = parcel.readString();
        this.location = parcel.readString();
        this.endTime = parcel.readLong();
        this.updateTime = parcel.readLong();
        this.remindTime = parcel.readLong();
        this.address = parcel.readString();
        this.timeZone = parcel.readString();
        // allDay, task and reminder are read in the order they were written, with label read
        // between task and reminder.
        this.allDay = parcel.readByte() != FALSE_BYTE;
        this.task = parcel.readByte() != FALSE_BYTE;
        this.label = parcel.readString();
        this.reminder = parcel.readByte() != FALSE_BYTE;
        this.description = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three lines mirror CalendarData.writeToParcel instead of calling super.
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeString(this.name);
        dest.writeString(this.location);
        dest.writeLong(this.endTime);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.remindTime);
        dest.writeString(this.address);
        dest.writeString(this.timeZone);
        dest.writeByte(this.allDay ? TRUE_BYTE : FALSE_BYTE);
        dest.writeByte(this.task ? TRUE_BYTE : FALSE_BYTE);
        dest.writeString(this.label);
        dest.writeByte(this.reminder ? TRUE_BYTE : FALSE_BYTE);
        dest.writeString(this.description);
    }

    /**
     * The subclass has its own CREATOR, so readers get CalendarInfo instances built by
     * CalendarInfoCreator.
     */
    public static final Creator<CalendarInfo> CREATOR = new CalendarInfoCreator();
}
