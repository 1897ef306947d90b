/*
 * Lazily creates one shared GrsApi2 with double-checked locking on a volatile field. A
 * brand-specific client is chosen when the configured brand is 2, or brand and manufacturer both
 * match the checked string ignoring case, and only if its API class loads. Otherwise
 * DefaultGrsClient or GrsClient is used, depending on AdCommonUtils.isGrsAvailable().
 */
package unnamed;

import android.content.Context;

import com.huawei.openalliance.ad.inter.HiAd;

public class GrsProviderFactory {
    /**
     * Volatile so a thread reading it without the lock never sees a partly constructed client.
     */
    public static volatile GrsApi2 grsApi2;
    public static final byte[] lock = new byte[0];

    public static GrsApi2 getInstance(Context context) {
        if (grsApi2 == null) {
            synchronized (lock) {
                // Re-checked under the lock because another thread may have created the client
                // after the first check.
                if (grsApi2 == null) {
                    Integer configuredType = HiAd.getInstance(context).getGrsBrand();
                    ConfigInfo config = DeviceConfigUtil.getConfigInfo(context);
                    String brand = config.getBrand();
                    String manufacturer = config.getManufacturer();
                    // Example: configured brand null, brand "honor", manufacturer "HONOR" still
                    // matches, since both comparisons ignore case.
                    if ((configuredType != null && 2 == configuredType.intValue())
                            || ("HONOR".equalsIgnoreCase(brand) && "HONOR".equalsIgnoreCase(manufacturer))) {
                        // Use the Honor GRS client only when its API class is present
                        boolean isClassExist = true;
                        // Catching Throwable makes linkage errors, not only a missing class, log a
                        // warning and skip the brand client.
                        try {
                            Class.forName("com.hihonor.common.grs.HihonorGrsApi");
                        } catch (Throwable e) {
                            HiAdLog.warn("GrsUtil", "check honor grs available error");
                            isClassExist = false;
                        }
                        if (isClassExist) {
                            grsApi2 = new HonorGrsClient(context);
                        }
                    }
                    // Reached when the brand test failed or its class was missing.
                    if (grsApi2 == null) {
                        if (AdCommonUtils.isGrsAvailable()) {
                            grsApi2 = new DefaultGrsClient(context);
                        } else {
                            grsApi2 = new GrsClient(context);
                        }
                    }
                }
            }
        }
        return grsApi2;
    }
}
