/*
 * Callback receiving the list of service types after a settings change.
 */
package unnamed;

import com.huawei.discover.api.services.ServiceTypeEnum;

import java.util.List;

public interface SettingsChangeListener {
    void onServiceTypes(List<ServiceTypeEnum> services);
}
