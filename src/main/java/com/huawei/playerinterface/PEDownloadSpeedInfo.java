/*
 * Carries a download speed and an upload speed between processes as a Parcelable. Both values
 * start at zero, can be set through the setters or the public fields, and travel as two longs in a
 * fixed order.
 */
package com.huawei.playerinterface;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DownloadSpeedInfoCreator;

/**
 * Download Speed Info
 *
 */
public class PEDownloadSpeedInfo implements Parcelable {
    public static final Parcelable.Creator<PEDownloadSpeedInfo> CREATOR = new DownloadSpeedInfoCreator();

    public long downloadSpeed;
    public long uploadSpeed;

    /**
     * Class member initialization
     */
    public PEDownloadSpeedInfo() {
        downloadSpeed = 0;
        uploadSpeed = 0;
    }

    /**
     * set download speed
     * @param speed  download speed
     */
    public void setDownloadSpeed(long speed) {
        this.downloadSpeed = speed;
    }

    /**
     * set upload speed
     * @param speed  upload speed
     */
    public void setUploadSpeed(long speed) {
        this.uploadSpeed = speed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(downloadSpeed);
        out.writeLong(uploadSpeed);
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The reads must keep the same
     * order, download speed first, or the two values come back swapped.
     */
    public PEDownloadSpeedInfo(Parcel in) {
        downloadSpeed = in.readLong();
        uploadSpeed = in.readLong();
    }
}
