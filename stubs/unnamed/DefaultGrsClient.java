package unnamed;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.openalliance.ad.beans.inner.CountryCodeBean;

import java.util.Map;

/**
 * Stand-in for the ads SDK's routing provider on the routing SDK (GrsApi): a service's addresses
 * come from the app's settings "grs.SERVICE.KEY"; ready when the SDK starts.
 */
public class DefaultGrsClient extends BaseGrsClient {
    public final Context context;

    public DefaultGrsClient(Context context) {
        this.context = context.getApplicationContext();
        ready = GrsApi.grsSdkInit(this.context) == 0;
    }

    @Override
    public String getCountryCode() {
        return new CountryCodeBean(context, false).getCountryCode();
    }

    @Override
    public Map<String, String> queryUrls(String key) {
        return GrsApi.synGetGrsUrls(key);
    }

    @Override
    public void refresh(String key) {
        // The settings are read on every query: there is no cached route to renew.
    }

    @Override
    public void prepare(String key) {
        GrsApi.grsSdkInit(context);
    }
}
