package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PECdnInfo;

/**
 * The PECdnInfo(Parcel) constructor must read fields in the order they were written.
 */
public final class PECdnInfoCreator implements Parcelable.Creator<PECdnInfo> {
	/**
	 * Create from parcel
	 *
	 * @param in Parcel
	 * @return PECdnInfo
	 */
	@Override
	public PECdnInfo createFromParcel(Parcel in) {
		return new PECdnInfo(in);
	}

	/**
	 * New array
	 *
	 * @param size size
	 * @return PECdnInfo[]
	 */
	@Override
	public PECdnInfo[] newArray(int size) {
		// Slots start as null until filled.
		return new PECdnInfo[size];
	}

}
