/*
 * A Parcelable creator that rebuilds a GetServiceRequest from a parcel and allocates typed arrays
 * when arrays of them are unmarshalled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hmf.orb.aidl.impl.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
   @Override
   public Object createFromParcel(Parcel source) {
      return new GetServiceRequest(source);
   }

   @Override
   public Object[] newArray(int size) {
      return new GetServiceRequest[size];
   }
}
