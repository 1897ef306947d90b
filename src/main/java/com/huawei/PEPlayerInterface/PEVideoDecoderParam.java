/*
 * Collects the decoder settings: a URL, a decode type that defaults to 1, and a map of extra
 * values keyed by string. writeToParcel writes decodeType, then url, then the map; this class has
 * no matching Parcel constructor. The static setters store the value and return it unchanged.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import unnamed.DecoderParamCreator;

public class PEVideoDecoderParam implements Parcelable {
    public String url;
    public int decodeType = 1;
    public Map<String, Object> extras = new HashMap<>();

    public static int setDecodeType(PEVideoDecoderParam param, int decodeType) {
        param.decodeType = decodeType;
        return decodeType;
    }

    public Object getExtra(String key) {
        Object obj = this.extras.get(key);
        if (obj != null) {
            return obj;
        }
        return null;
    }

    public void removeExtra(String key) {
        this.extras.remove(key);
    }

    public int getDecodeType() {
        return this.decodeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.decodeType);
        parcel.writeString(this.url);
        // writeMap can write only values of types that Parcel supports, so an extra of any other
        // type fails here.
        parcel.writeMap(this.extras);
    }

    public static String setUrl(PEVideoDecoderParam param, String url) {
        param.url = url;
        return url;
    }

    /**
     * Keeps the caller's map itself, not a copy, so later puts and removes change that map; a null
     * map makes them throw.
     */
    public static Map setExtras(PEVideoDecoderParam param, Map extras) {
        param.extras = extras;
        return extras;
    }

    public void putIntExtra(String key, int value) {
        this.extras.put(key, value);
    }

    // Returns 0 when no value is stored under the key.
    public int getIntExtra(String key) {
        // A stored value that is not an Integer makes this cast throw ClassCastException.
        Integer value = (Integer) this.extras.get(key);
        if (value != null) {
            return value;
        }
        return 0;
    }

    public void putExtra(String key, Object value) {
        this.extras.put(key, value);
    }

    public static final Creator<PEVideoDecoderParam> CREATOR = new DecoderParamCreator();
}
