/*
 * Parcelable creator that rebuilds ActionMenuPresenter.SavedState from a parcel and allocates
 * typed arrays of it, as the Parcelable contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.ActionMenuPresenter;

public final class SavedStateCreator4
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return new ActionMenuPresenter.SavedState(parcel);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new ActionMenuPresenter.SavedState[size];
  }
}
