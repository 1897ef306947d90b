/*
 * Holds the user's role string in LiveData, backed by the key_role entry of the personalized_pref
 * preferences. initRole loads it only while the initialized flag is false, and saveRole writes the
 * current value back.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.HashSet;

public class RoleStore extends BaseViewModel {

    public MutableLiveData<String> role;

    public MutableLiveData<Boolean> initialized;

    public RoleStore() {
        new MutableLiveData<>(new HashSet<>());
        Integer INIT_ID = -1;
        // Starts as "-1" until a load; if the preference is missing, the load replaces it with an
        // empty string.
        role = new MutableLiveData<>("" + INIT_ID);
        initialized = new MutableLiveData<>(false);
    }

    public void initRole(Context context) {
        if (!this.initialized.getValue()) {
            loadRole(context);
        }
        // postValue applies the change later on the main thread, so the flag can still read false
        // right after this call.
        this.initialized.postValue(true);
    }

    public void setRole(String role) {
        this.role.setValue(role);
    }

    public MutableLiveData<String> getRole() {
        return this.role;
    }


    public void loadRole(Context context) {
        String role = NetworkUtils
                .getStringPref(context, "personalized_pref", "key_role", "");
        setRole(role);
        Logger2.debug("role", "mRole:" + role);
    }

    public void saveRole(Context context) {
        Logger2.debug("role", StringUtils2.newBuilder("role:").append(role.getValue()).toString());
        NetworkUtils.saveStringPref(context, "personalized_pref", "key_role", role.getValue());
    }
}
