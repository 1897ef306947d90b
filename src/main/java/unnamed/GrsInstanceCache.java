/*
 * Caches GrsInstance objects per app package and GrsBaseInfo, keyed by the package name followed
 * by the info's uniqueCode. Lookup, comparison and replacement all run under one static lock, so
 * two callers never build competing instances for the same key at once.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GrsInstanceCache {
    public static Map<String, GrsInstance> instances = new ConcurrentHashMap<>(16);
    public static final Object lock = new Object();

    public static GrsInstance getOrCreate(GrsBaseInfo info, Context context) {
        synchronized (lock) {
            int hashCode = info.uniqueCode();
            // Key example: package "a.b" with code 42 gives "a.b42".
            String uniqueCode = context.getPackageName() + hashCode;
            GrsInstance grsInstance = instances.get(uniqueCode);
            if (grsInstance != null) {
                // Built from the info alone, used only to compare its comparer against the cached
                // instance's.
                GrsInstance temp = new GrsInstance(info);
                // A matching comparer reuses the cached instance; otherwise a full instance
                // replaces it under the same key, so infos sharing a uniqueCode but differing in
                // content get a new one.
                if (grsInstance == temp || GrsInstance.class == temp.getClass() && grsInstance.comparer.compare(temp.comparer)) {
                    return grsInstance;
                } else {
                    grsInstance = new GrsInstance(context, info);
                    instances.put(uniqueCode, grsInstance);
                    return grsInstance;
                }
            } else {
                grsInstance = new GrsInstance(context, info);
                instances.put(uniqueCode, grsInstance);
                return grsInstance;
            }
        }
    }
}
