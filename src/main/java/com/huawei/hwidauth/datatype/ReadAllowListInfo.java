/*
 * A Parcelable type whose parcel form carries no data, plus a helper that collects host names from
 * an XML element. parseHosts expects the element's first attribute to be named hosts and to hold a
 * JSON array, and it appends each entry to the caller's list.
 */
package com.huawei.hwidauth.datatype;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import unnamed.ReadAllowListInfoCreator;
import unnamed.SdkUtils;

public class ReadAllowListInfo implements Parcelable {
    public static final Parcelable.Creator<ReadAllowListInfo> CREATOR = new ReadAllowListInfoCreator();

    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is read here because writeToParcel writes nothing; the two must stay symmetric.
     */
    public ReadAllowListInfo(Parcel parcel) {
    }

    /**
     * Only attribute index 0 is checked, and str is tested only for null. If reading an entry
     * fails, the entries already appended stay in the list and the error is only logged.
     */
    public static void parseHosts(XmlPullParser xmlPullParser, ArrayList<String> arrayList, String str) {
        if (xmlPullParser != null && str != null && "hosts".equals(xmlPullParser.getAttributeName(0))) {
            String attributeValue = xmlPullParser.getAttributeValue(0);
            if (!TextUtils.isEmpty(attributeValue)) {
                try {
                    JSONArray jSONArray = new JSONArray(attributeValue);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        arrayList.add(jSONArray.getString(i));
                    }
                } catch (JSONException unused) {
                    SdkUtils.logInfo("ReadAllowListInfo", "JSONException", true);
                }
            }
        }
    }

    public void writeToParcel(Parcel parcel, int i) {
    }
}
