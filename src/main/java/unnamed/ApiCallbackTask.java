package unnamed;

import android.content.Context;

/**
 * Background half of HuaweiDeviceInfo.checkAndReport: where the device details were not cached yet, caches the
 * device's country.
 */
public final class ApiCallbackTask implements Runnable {
    public final Context context;
    public final ApiCallback apiCallback;

    public ApiCallbackTask(Context context, ApiCallback apiCallback) {
        this.context = context;
        this.apiCallback = apiCallback;
    }

    @Override
    public void run() {
        // The country is read only when check() is false. Already cached details skip the
        // system-property lookup.
        if (!apiCallback.check()) {
            apiCallback.setCountryCode(SystemPropUtil.getCountry());
        }
    }
}
