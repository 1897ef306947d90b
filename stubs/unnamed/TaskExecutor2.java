package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ads SDK's advertising-info helper: collects the advertising info (the OAID and
 * the "limit ad tracking" choice) for OaidQueryTask's callback.
 */
public final class TaskExecutor2 {
    private TaskExecutor2() {
    }

    public static Map<String, String> collectInfo(Context context) {
        OAIDServiceManager manager = OAIDServiceManager.getInstance(context);
        Map<String, String> info = new HashMap<>();
        info.put("oaid", manager.getOaid());
        info.put("limitTracking", String.valueOf(manager.isLimitTracking()));
        return info;
    }
}
