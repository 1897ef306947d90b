/*
 * Parcelable creator that rebuilds subtitles through WisePlayerSubtitle's Parcel constructor.
 * newArray returns an all-null array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.wisevideo.util.common.WisePlayerSubtitle;

/**
 * WisePlayerSubtitle 的 Parcelable 接口实现类
 */
public final class WisePlayerSubtitleCreator implements Parcelable.Creator<WisePlayerSubtitle> {

    @Override
    public WisePlayerSubtitle createFromParcel(Parcel source) {
        return new WisePlayerSubtitle(source);
    }

    @Override
    public WisePlayerSubtitle[] newArray(int size) {
        return new WisePlayerSubtitle[size];
    }
}
