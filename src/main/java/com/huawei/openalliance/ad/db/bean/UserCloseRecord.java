package com.huawei.openalliance.ad.db.bean;

import com.huawei.openalliance.ad.annotations.DataKeep;

import unnamed.BaseRecord;

@DataKeep
public class UserCloseRecord extends BaseRecord {

    /**
     * Holds "timeStamp", the name of timeStamp_ without its trailing underscore.
     */
    public static final String TIME_STAMP = "timeStamp";

    /**
     * The close time as a string, kept beside the numeric timeStamp_; the two setters never check
     * each other.
     */
    public String time_;

    public long timeStamp_;

    public void setTimeStamp(long timeStamp) {
        timeStamp_ = timeStamp;
    }

    public void setTime(String time) {
        time_ = time;
    }

}
