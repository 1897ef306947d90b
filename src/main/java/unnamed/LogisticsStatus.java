/*
 * Maps parcel-tracking status codes to Chinese display labels. It also builds the common JSON
 * parameter block sent with logistics requests, tagged with a command id.
 */
package unnamed;

import android.os.Build;
import android.util.ArrayMap;

import com.google.gson.JsonObject;

import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.UserInfo;

public class LogisticsStatus {
    /**
     * Keys are the status codes returned for a shipment; get returns null for any code not listed.
     */
    public static final ArrayMap<String, String> STATUS_TEXTS = new ArrayMap<>();

    static {
        STATUS_TEXTS.put("TRANSPORT", "运输中");
        STATUS_TEXTS.put("CONSIGN", "待揽件");
        STATUS_TEXTS.put("ACCEPT", "已揽件");
        STATUS_TEXTS.put("DELIVERING", "派送中");
        STATUS_TEXTS.put("CHECKAGENT", "已签收-待确认是否为快递柜签收");
        STATUS_TEXTS.put("AGENT", "待取件");
        STATUS_TEXTS.put("FINISH", "已签收");
        STATUS_TEXTS.put("REJECT", "拒签");
        STATUS_TEXTS.put("FAILED", "包裹异常");
        STATUS_TEXTS.put("RETURN", "退货");
    }

    public static JsonObject buildCommonParams(String cmdId) {
        String object = "00000000000";
        String value = "";
        // The user id and access token come from the account service; with no signed-in user, the
        // placeholder id and an empty token are sent instead.
        UserInfo userInfo = ((AccountApiService) StringUtils2.getService("/me/api/accountservice")).getUserInfo();
        if (userInfo != null) {
            object = userInfo.getUid();
        }
        if (userInfo != null) {
            value = userInfo.getAt();
        }

        JsonObject params = new JsonObject();
        params.addProperty("version", "11.0.12.102");
        params.addProperty("deviceId", "33232423");
        params.addProperty("userId", object);
        params.addProperty("accessToken", value);
        params.addProperty("language", "zh_CN");
        params.addProperty("net", "1");
        // The product name and OS release are joined without a separator.
        params.addProperty("sysVer", Build.PRODUCT + Build.VERSION.RELEASE);
        // ts is the current time in milliseconds as a string, taken on each call.
        params.addProperty("ts", String.valueOf(System.currentTimeMillis()));
        params.addProperty("appPackage", "com.huawei.intelligent");
        params.addProperty("deviceType", "0");
        params.addProperty("channelId", "14");
        params.addProperty("cmdId", cmdId);
        params.addProperty("cmdVer", "2.0");
        return params;
    }
}
