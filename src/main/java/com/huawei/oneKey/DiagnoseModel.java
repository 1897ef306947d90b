/*
 * Holds one diagnosis entry (trace id, error code, numeric log level, detail and solution texts in
 * two languages, and a time) that can travel through Android Parcels or Java serialization. An
 * entry is built either from a record plus a parameter array, or from a Parcel written by
 * writeToParcel. When built from a record, resolvePlaceholders fills the description templates
 * from the parameters and the status string is mapped to a number.
 */
package com.huawei.oneKey;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.net.URLDecoder;

import unnamed.DiagnoseModelCreator;
import unnamed.DiagnoseRecord;
import unnamed.StringUtils2;
import unnamed.ErrorLogger;

public class DiagnoseModel implements Parcelable, Serializable {
    public static final Parcelable.Creator<DiagnoseModel> CREATOR = new DiagnoseModelCreator();
    public static final long serialVersionUID = 6871771634728782015L;
    public String detailEnglish;
    public String detailInfo;
    public int errorCodeId;
    public int logLevel;
    public String solution;
    public String solutionEnglish;
    public String time;
    public String traceId;

    public DiagnoseModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any change to one side must
     * be mirrored on the other, or every later field is misread.
     */
    public DiagnoseModel(Parcel parcel, DiagnoseModelCreator creator) {
        this.traceId = parcel.readString();
        this.errorCodeId = parcel.readInt();
        this.logLevel = parcel.readInt();
        this.detailInfo = parcel.readString();
        this.detailEnglish = parcel.readString();
        this.solution = parcel.readString();
        this.solutionEnglish = parcel.readString();
        this.time = parcel.readString();
    }

    /**
     * params must have at least two elements, since params[1] supplies the time. Placeholder
     * values start at params[3].
     */
    public DiagnoseModel(DiagnoseRecord record, String[] params) {
        setTime(params[1]);
        setTraceId(record.traceId);
        setErrorCodeId(record.errorCode);
        setDetailInfo(resolvePlaceholders(record.description, params));
        setDetailEnglish(resolvePlaceholders(record.descriptionEnglish, params));
        setSolution(record.solution);
        setSolutionEnglish(record.solutionEnglish);
        // Status mapping: "DmpLog.LOG_INFO" keeps 1, "DmpLog.LOG_WARN" gives 2 and
        // "DmpLog.LOG_ERROR" gives 3. A null status or any other string gives 0.
        int l = 1;
        if (record.status != null) {
            if (!record.status.equals("DmpLog.LOG_INFO")) {
                if (record.status.equals("DmpLog.LOG_WARN")) {
                    l = 2;
                } else if (record.status.equals("DmpLog.LOG_ERROR")) {
                    l = 3;
                } else {
                    l = 0;
                }
            }
        } else {
            l = 0;
        }
        setLogLevel(l);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setErrorCodeId(int errorCodeId2) {
        this.errorCodeId = errorCodeId2;
    }

    public void setLogLevel(int logLevel2) {
        this.logLevel = logLevel2;
    }

    public void setSolution(String solution2) {
        this.solution = solution2;
    }

    public void setSolutionEnglish(String solutionEnglish2) {
        this.solutionEnglish = solutionEnglish2;
    }

    public void setTime(String time2) {
        this.time = time2;
    }

    public void setTraceId(String traceId2) {
        this.traceId = traceId2;
    }

    public String getDetailEnglish() {
        return this.detailEnglish;
    }

    public String getDetailInfo() {
        return this.detailInfo;
    }

    public int getLogLevel() {
        return this.logLevel;
    }

    @Override
    public String toString() {
        return StringUtils2.newBuilder("traceId:").append(this.traceId).append(",errorCodeId:").append(this.errorCodeId).append(",logLevel:").append(this.logLevel).append(";detailInfo:").append(this.detailInfo).append(",detailEnglish:").append(this.detailEnglish).append(";solution:").append(this.solution).append(";solutionEnglish:time:").append(this.time).toString();
    }

    public String getSolution() {
        return this.solution;
    }

    public String getSolutionEnglish() {
        return this.solutionEnglish;
    }

    public String getTime() {
        return this.time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The write order here defines the Parcel layout read by the Parcel constructor.
        parcel.writeString(this.traceId);
        parcel.writeInt(this.errorCodeId);
        parcel.writeInt(this.logLevel);
        parcel.writeString(this.detailInfo);
        parcel.writeString(this.detailEnglish);
        parcel.writeString(this.solution);
        parcel.writeString(this.solutionEnglish);
        parcel.writeString(this.time);
    }

    public void setDetailEnglish(String detailEnglish2) {
        this.detailEnglish = detailEnglish2;
    }

    public void setDetailInfo(String detailInfo2) {
        this.detailInfo = detailInfo2;
    }

    // Fills %n$s placeholders with params from index 3 on; values wrapped in '$' are URL-decoded first.
    public final String resolvePlaceholders(String str, String[] paramsValue) {
        if (str == null) {
            return null;
        }
        // Only templates containing "%1$s" are expanded. A template holding just "%2$s" is
        // returned unchanged.
        if (str.contains("%1$s")) {
            StringBuffer sb = new StringBuffer("");
            // The digits in the placeholders are ignored and values are used by position. For
            // example, "a%1$sb%2$sc" splits into ["a","b","c"]; with five params this yields
            // a+p[3]+b+p[4]+c. The third segment would need p[5], which is absent, so nothing is
            // appended after it. split also drops trailing empty segments, so "x%1$s" becomes
            // ["x"] followed by p[3].
            String[] strArr = str.split("%[1-9]\\$s");
            for (int i = 0; i <= strArr.length - 1; i++) {
                sb.append(strArr[i]);
                if (paramsValue.length - 1 >= i + 3) {
                    String val = paramsValue[i + 3];
                    // "$a%20b$" becomes "a b". A lone "$" makes substring(1, 0) throw. In that
                    // case the exception is logged and val stays "$". If decoding fails, val keeps
                    // the stripped but undecoded text.
                    if (val != null && !val.equals("") && val.startsWith("$") && val.endsWith("$")) {
                        try {
                            val = val.substring(1, val.length() - 1);
                            val = URLDecoder.decode(val, "utf-8");
                        } catch (Exception e) {
                            String errStr = e.getMessage();
                            ErrorLogger.log(3, "DiagnoseModel", StringUtils2.newBuilder("DiagnoseModel: ").append(errStr).toString());
                        }
                    }
                    // A null parameter is appended as the text "null".
                    sb.append(val);
                }
            }
            return sb.toString();
        }
        return str;
    }
}
