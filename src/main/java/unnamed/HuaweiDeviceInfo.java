/*
 * Supplies device configuration from vendor system properties and vendor APIs, and is created
 * once, lazily, under a lock. The version getters return the value cached in settings when there
 * is one and schedule a background re-query; otherwise they query the property synchronously and
 * cache the result. A missing property is cached as "NOT_FOUND", so it is not queried
 * synchronously again, and callers receive null for it. The notch and metered-Wi-Fi lookups catch
 * their failures, log them and return 0 or false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.huawei.android.util.HwNotchSizeUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class HuaweiDeviceInfo extends ConfigInfo {
    public static ConfigInfo instance;
    public static final byte[] lock = new byte[0];

    public HuaweiDeviceInfo(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context is used; later calls get the same instance and their
     * argument is ignored.
     */
    public static ConfigInfo getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new HuaweiDeviceInfo(context);
            }
            return instance;
        }
    }

    // Entry points for the background version refresh tasks.
    public static String refreshEmuiVersion(HuaweiDeviceInfo deviceInfo) {
        return deviceInfo.queryEmuiVersion();
    }

    public static String refreshMagicUiVersion(HuaweiDeviceInfo deviceInfo) {
        return deviceInfo.queryMagicUiVersion();
    }

    @Override
    public int getNotchHeight(View view) {
        try {
            if (HwNotchSizeUtil.hasNotchInScreen()) {
                int[] notchSize = HwNotchSizeUtil.getNotchSize();
                // The second element of the returned array is the value reported; a shorter array
                // falls through to 0.
                if (notchSize.length >= 2) {
                    return notchSize[1];
                }
            }
        } catch (Exception e) {
            HiAdLog.warn("HwDeviceImpl", "getNotchHeight error:" + e.getClass().getSimpleName());
        } catch (Throwable th) {
            HiAdLog.warn("HwDeviceImpl", "getNotchHeight error:" + th.getClass().getSimpleName());
        }
        return 0;
    }

    @Override
    public boolean checkAndReport() {
        boolean result;
        Context context = this.context;
        ApiCallback apiCallback = ApiCallback.getInstance(context);
        if (apiCallback.check()) {
            result = true;
        } else {
            result = false;
        }
        // The callback task is dispatched whatever the check returned, and the result is taken
        // before dispatch.
        AsyncDispatcher.execute(new ApiCallbackTask(context, apiCallback));
        return result;
    }

    @Override
    public boolean isHwOptb() {
        return "156".equals(SystemPropUtil.get("ro.config.hw_optb"));
    }

    @Override
    public boolean isMeteredWifi() {
        boolean metered = false;
        try {
            // With a null context the lookup is skipped and false is returned.
            if (this.context != null) {
                // The metered hint is only exposed through a vendor class, so it is looked up reflectively.
                Class<?> cls = Class.forName("com.huawei.android.net.wifi.WifiManagerCommonEx");
                // A new instance of the vendor class is created and the method is invoked with the
                // context; a non-Boolean result ends in the ClassCastException branch.
                metered = ((Boolean) cls.getMethod("getHwMeteredHint", new Class[]{Context.class}).invoke(cls.newInstance(), new Object[]{this.context})).booleanValue();
            }
        } catch (ClassNotFoundException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi NoSuchMethodException");
        } catch (InvocationTargetException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi InvocationTargetException");
        } catch (InstantiationException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi InstantiationException");
        } catch (IllegalAccessException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi IllegalAccessException");
        } catch (IllegalArgumentException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi IllegalArgumentException");
        } catch (SecurityException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi SecurityException");
        } catch (ClassCastException e) {
            HiAdLog.warn("HwDeviceImpl", "isMeteredWifi ClassCastException");
        }
        return metered;
    }

    @Override
    public boolean isChinaRegion() {
        // The first non-empty source decides: the region property, then the locale property, then
        // the country; a locale of "zh-CN" lowers to "zh-cn", which contains "cn", so this returns
        // true.
        String region = SystemPropUtil.get("ro.product.locale.region");
        if (!TextUtils.isEmpty(region)) {
            return "cn".equalsIgnoreCase(region);
        }
        String locale = SystemPropUtil.get("ro.product.locale");
        if (!TextUtils.isEmpty(locale)) {
            return locale.toLowerCase(Locale.ENGLISH).contains("cn");
        }
        String country = SystemPropUtil.getCountry();
        if (!TextUtils.isEmpty(country)) {
            return "cn".equalsIgnoreCase(country);
        }
        return false;
    }

    @Override
    public String getEmuiVersion() {
        // With "11.0" cached, that value is returned at once and, if the switch allows it, a
        // background task refreshes the cache; with nothing cached, the property is read now.
        String version = settings.getEmuiVersion();
        if (TextUtils.isEmpty(version)) {
            version = queryEmuiVersion();
        } else if (ConfigSwitch.isAllowed("getEmuiVersionName")) {
            AsyncDispatcher.execute(new EmuiVersionRefreshTask(this));
        }
        // The sentinel stays in the cache but is returned to callers as null.
        if (TextUtils.equals("NOT_FOUND", version)) {
            return null;
        }
        return version;
    }

    @Override
    public Integer getApiLevel() {
        return EmuiDevice.EmuiApiLevel.apiLevel;
    }

    @Override
    public String getMagicUiVersion() {
        String version = settings.getMagicUiVersion();
        if (TextUtils.isEmpty(version)) {
            version = queryMagicUiVersion();
        } else if (ConfigSwitch.isAllowed("getMagicuiVersionName")) {
            AsyncDispatcher.execute(new MagicUiVersionRefreshTask(this));
        }
        if (TextUtils.equals("NOT_FOUND", version)) {
            return null;
        }
        return version;
    }

    public final String queryEmuiVersion() {
        String version = SystemPropUtil.get("ro.build.version.emui");
        // A missing property is cached as the sentinel, so the next call takes the cached branch
        // and does not query synchronously again.
        if (version == null) {
            version = "NOT_FOUND";
        }
        settings.setEmuiVersion(version);
        return version;
    }

    public final String queryMagicUiVersion() {
        String version = SystemPropUtil.get("ro.build.version.magic");
        if (version == null) {
            version = "NOT_FOUND";
        }
        settings.setMagicUiVersion(version);
        return version;
    }
}
