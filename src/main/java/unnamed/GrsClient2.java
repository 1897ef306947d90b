/*
 * Builds a GRS client and records it in a static concurrent map keyed by package name plus the
 * base info's unique code, so getInstance can find it later. The constructor tries
 * DefaultGrsClient first and uses GrsClient instead when that one is not ready.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Grs客户端对象
 *
 */
public class GrsClient2 {

    public BaseGrsClient grsInstance = null;

    public static Map<String, GrsClient2> instances = new ConcurrentHashMap<String, GrsClient2>(16);

    /**
     * 构造方法
     *
     * @param context  android上下文对象
     * @param baseInfo baseInfo 后台地址对象
     */
    public GrsClient2(Context context, GrsBaseInfo baseInfo) {
        grsInstance = new DefaultGrsClient(context);
        if (!grsInstance.ready) {
            grsInstance = new GrsClient(context);
        }
        // Building a second client with the same package and base info replaces the earlier map
        // entry.
        instances.put(context.getPackageName() + baseInfo.uniqueCode(), this);
    }

    /**
     * 取得GrsClient对象
     *
     * @param packageName 包名
     * @param baseInfo    后台地址对象
     * @return grsClient对象
     */
    public static GrsClient2 getInstance(String packageName, GrsBaseInfo baseInfo) {
        // Returns null when no client was built for this key.
        return instances.get(StringUtils2.newBuilder(packageName).append(baseInfo.uniqueCode()).toString());
    }
}
