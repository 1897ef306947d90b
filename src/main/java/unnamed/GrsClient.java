/*
 * BaseGrsClient with fixed answers: the country code is always "UNKNOWN", URL lookups return null
 * for any key, and refresh and prepare do nothing.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public class GrsClient extends BaseGrsClient {
    public GrsClient(Context context) {
        context.getApplicationContext();
    }

    @Override
    public String getCountryCode() {
        return "UNKNOWN";
    }

    @Override
    public Map<String, String> queryUrls(String key) {
        return null;
    }

    @Override
    public void refresh(String key) {
        // 空实现，不需要处理
    }

    @Override
    public void prepare(String key) {
        // 空实现，不需要处理
    }
}
