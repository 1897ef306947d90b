/*
 * Parcelable creator that rebuilds a CompositeDateValidator from the validator list written into
 * the parcel and allocates typed arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.CompositeDateValidator;

import java.util.ArrayList;

public final class CompositeDateValidatorCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The DateValidator class loader is passed so that the parcelled validator implementations
        // can be instantiated.
        ArrayList validators =
                parcel.readArrayList(CalendarConstraints.DateValidator.class.getClassLoader());
        DrawableUtil.checkNotNull(validators);
        return new CompositeDateValidator(validators, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new CompositeDateValidator[size];
    }
}
