package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hwidauth.datatype.SiteListInfo;

public final class SiteListInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        SiteListInfo siteListInfo = new SiteListInfo();
        // Reads must follow the writer's order: one int, then two strings; any reordering
        // misassigns fields.
        SiteListInfo.a(siteListInfo, parcel.readInt());
        SiteListInfo.a(siteListInfo, parcel.readString());
        SiteListInfo.b(siteListInfo, parcel.readString());
        return siteListInfo;
    }

    @Override
    public Object[] newArray(int size) {
        return new SiteListInfo[size];
    }
}
