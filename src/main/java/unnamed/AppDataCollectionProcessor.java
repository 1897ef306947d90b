/*
 * Builds one AppCollection record that describes the device and a batch of app infos, posts it
 * through the ad server API, and reports whether the server answered with return code 200. The
 * constructor keeps the application context and the server API instance. reportAppData fills in
 * device, locale, site, client, OAID, battery and charge data, then sends a one-element list.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.openalliance.ad.beans.metadata.AppCollectInfo;
import com.huawei.openalliance.ad.beans.metadata.AppCollection;
import com.huawei.openalliance.ad.beans.server.AppDataCollectionRsp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppDataCollectionProcessor {
    private static final String TAG = "AppDataCollectionProcessor";
    public Context context;
    public AdServerApi service;

    public AppDataCollectionProcessor(Context context) {
        this.context = context.getApplicationContext();
        this.service = AdServerApiImpl.getInstance(context);
        AppConfigImpl.getInstance(context);
    }

    public boolean reportAppData(List<AppCollectInfo> apkInfos, String dataType, String eventType, long timestamp) {
        // Callers must pass a non-null list, because size() runs before the emptiness check.
        HiAdLog.debug(TAG, "appInfos size:" + apkInfos.size() + ", eventType:" + eventType);
        // An empty list returns false without contacting the server.
        if (HashUtil.isEmpty(apkInfos)) {
            HiAdLog.warn(TAG, "apinfos empty");
            return false;
        }
        AppCollection appCollection = new AppCollection();
        String deviceName = DeviceUtil.getDeviceModel();
        if (deviceName != null) {
            // The English locale keeps the upper-casing independent of the device's default
            // locale.
            deviceName = deviceName.toUpperCase(Locale.ENGLISH);
        }
        String displayId = SystemPropUtil.get("ro.build.huawei.display.id");
        // Falls back to Build.DISPLAY when the system property is missing or empty.
        if (TextUtils.isEmpty(displayId)) {
            displayId = Build.DISPLAY;
        }
        String language = Locale.getDefault().getLanguage();
        String siteId = SiteConfig.getInstance().siteId;
        appCollection.setTimestamp(Long.valueOf(System.currentTimeMillis()));
        appCollection.setDeviceModel(deviceName);
        appCollection.setDisplayId(displayId);
        appCollection.setLanguage(language);
        appCollection.setSiteId(siteId);
        appCollection.setClientVersion(ClientInfoUtil.getVersion());
        // Any failure while reading the OAID is logged and swallowed, so the report still goes out
        // without the oaid and tracking fields.
        try {
            Pair oaidPair = HashUtil.getOaidInfo(this.context, true);
            appCollection.setOaid((String)oaidPair.first);
            // The pair's boolean is inverted: true is stored as 0 and false as 1.
            appCollection.setTrackingEnabled(Integer.valueOf(!((Boolean)oaidPair.second).booleanValue() ? 1 : 0));
        } catch (Throwable oaidException) {
            HiAdLog.warn(TAG, "get oaid exception");
        }
        appCollection.setClientId(HashUtil.getClientId(this.context));
        appCollection.setEventType(eventType);
        appCollection.setBatteryLevel(String.valueOf(BatteryUtil.getBatteryLevel(this.context)));
        Pair powerInfo = BatteryUtil.getChargeInfo(this.context);
        // Charge state and type come from the pair nested in the second slot. If either level is
        // null, both fields stay unset.
        if (powerInfo != null) {
            Pair restChargeInfo = (Pair)powerInfo.second;
            if (restChargeInfo != null) {
                appCollection.setChargeState((String)restChargeInfo.first);
                appCollection.setChargeType((String)restChargeInfo.second);
            }
        }
        appCollection.setAppInfos(apkInfos);
        appCollection.setDataType(dataType);
        // The request id is a random int from 0 up to, but excluding, Integer.MAX_VALUE, sent as a
        // string.
        appCollection.setRequestId(AdCommonUtils.toStringOrNull(Integer.valueOf(new SecureRandom().nextInt(Integer.MAX_VALUE))));
        List<AppCollection> appCollectionList = new ArrayList<AppCollection>();
        appCollectionList.add(appCollection);
        // The cast requires the service to be an AdServerApiImpl, which the constructor obtains.
        AppDataCollectionRsp appDataCollectionRsp = ((AdServerApiImpl) this.service).reportAppDataCollection(appCollectionList);
        // A null response, or any return code other than 200, counts as failure.
        if (appDataCollectionRsp != null && 200 == appDataCollectionRsp.getRetCode()) {
            return true;
        } else {
            HiAdLog.debug(TAG, "report app data collection failed");
            return false;
        }
    }
}
