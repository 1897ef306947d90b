/*
 * Parcelable creator that rebuilds a PEBlackBorderParam from a parcel through its Parcel
 * constructor and allocates typed arrays for unparceling.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEBlackBorderParam;

/** PEBlackBorderParam 的 Parcelable 创建器 */
public final class PEBlackBorderParamCreator implements Parcelable.Creator {
  @Override
  public Object createFromParcel(Parcel source) {
    return new PEBlackBorderParam(source);
  }

  @Override
  public Object[] newArray(int size) {
    return new PEBlackBorderParam[size];
  }
}
