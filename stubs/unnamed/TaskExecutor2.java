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

    // The device cache's tasks (run on a worker thread): each keeps one more device detail.

    /** Keeps the advertising info (OAID, limit tracking). */
    public static void loadAdInfo(Context context, ApiCallback cache) {
        for (Map.Entry<String, String> item : collectInfo(context).entrySet()) {
            cache.setDetail(item.getKey(), item.getValue());
        }
    }

    /** Keeps the client id. */
    public static void handleCallback(Context context, ApiCallback cache) {
        cache.setDetail("clientId", HashUtil.getClientId(context));
    }

    /** Keeps the network type. */
    public static void performJob(Context context, ApiCallback cache) {
        cache.setDetail("networkType", String.valueOf(HashUtil.getNetworkType(context)));
    }

    /** Keeps the carrier type. */
    public static void execute(Context context, ApiCallback cache) {
        cache.setDetail("carrierType", String.valueOf(HashUtil.getCarrierType(context)));
    }
}
