package unnamed;

import com.huawei.discover.services.express.bean.response.phone.PhoneNos;

import java.util.List;

/**
 * Holds the phone number list as an observable value for the view layer.
 */
public class PhoneNumberViewModel extends BaseViewModel {
    public qh<List<PhoneNos.PhoneNo>> phoneNumbers = new qh<>();

    public qh<List<PhoneNos.PhoneNo>> getPhoneNumbers() {
        return phoneNumbers;
    }
}
