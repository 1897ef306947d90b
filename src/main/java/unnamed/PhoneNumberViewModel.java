/*
 * View model holding the list of phone number entries as LiveData. The getter returns the same
 * MutableLiveData instance, so writers and observers share it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.huawei.discover.services.express.bean.response.phone.PhoneNos;

import java.util.List;

public class PhoneNumberViewModel extends BaseViewModel {
    public MutableLiveData<List<PhoneNos.PhoneNo>> phoneNumbers = new MutableLiveData<>();

    public MutableLiveData<List<PhoneNos.PhoneNo>> getPhoneNumbers() {
        return phoneNumbers;
    }
}
