/*
 * Rebuilds SiteListInfo objects from a Parcel by reading an int site id, then the country code and
 * domain strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hwidauth.datatype.SiteListInfo;

public final class SiteListInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        SiteListInfo siteListInfo = new SiteListInfo();
        // The reads must match the order in which the writer wrote the values: int, string,
        // string.
        SiteListInfo.setSiteId(siteListInfo, parcel.readInt());
        SiteListInfo.setCountryCode(siteListInfo, parcel.readString());
        SiteListInfo.setDomain(siteListInfo, parcel.readString());
        return siteListInfo;
    }

    @Override
    public Object[] newArray(int size) {
        // Array elements start out null.
        return new SiteListInfo[size];
    }
}
