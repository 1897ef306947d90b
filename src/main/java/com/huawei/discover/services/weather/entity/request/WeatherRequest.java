/*
 * Builds the body of a weather query: the public fields are fixed request metadata, data asks for
 * the built-in weather ability, and location collects latitude, longitude and an address. The
 * constructor stamps ts and fills data; setLocation then fills location, resolving the address
 * with the platform Geocoder first and falling back to an HTTP geocoding call whose callback
 * writes the address. @Keep stops code shrinking from removing or renaming the class and its
 * members.
 */
package com.huawei.discover.services.weather.entity.request;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.weather.entity.response.NetLocationResult;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConnectionConfigurer;
import unnamed.Logger2;
import unnamed.StringUtils2;

/**
 * 天气查询
 *
 */
@Keep
public class WeatherRequest {
    public static final String TAG = "WeatherRequest";

    public String version = "1.2.3.300";

    public String appPackage = "com.huawei.intelligenttv";

    public String deviceId = "00000000-0000-0000-0000-000000000000";

    public String userId = "";

    public String accessToken = "";

    public final String language = "zh_CN";

    public final String region = "CN";

    public String phoneType = "EVA-AL10";

    public final String net = "1";

    public String sysVer = "emui3.1";

    public final String cmdId = "1";

    public final String cmdVer = "2.0";

    public String ts = "";

    public final String timeZone = "GMT+08:00";

    public final String channelId = "14";

    public final String deviceType = "1";

    /**
     * Starts empty; setLocation adds "lonLat" and, when an address is found, "address", and the
     * network path writes to this same object from its response callback.
     */
    public final JsonObject location = new JsonObject();

    public final JsonObject data = new JsonObject();

    /**
     * ts is the current time in milliseconds as a decimal string, e.g. a clock reading of 1234567
     * becomes "1234567"; data ends up as
     * {"abilities":{"abilityId":…,"intentCategoryId":…},"needPriority":"1"}.
     */
    public WeatherRequest() {
        StringBuilder sb = StringUtils2.builderOf("");
        sb.append(System.currentTimeMillis());
        ts = sb.toString();
        JsonObject abilities = new JsonObject();
        abilities.addProperty("abilityId", "BUILTIN_WEATHER");
        abilities.addProperty("intentCategoryId", "100210011002");
        // The abilities object is added as a nested object rather than through addProperty.
        data.add("abilities", abilities);
        data.addProperty("needPriority", "1");
    }

    /**
     * Formats the geocoder URL template from NetworkUtils with latitude then longitude, using
     * Locale.ENGLISH so numbers do not follow the device locale, then sends it; on a JSON reply
     * whose status is "OK" it maps result to NetLocationResult and adds an address with country,
     * province, city, district and detailAddress to locationObject. A malformed URL, a null or
     * empty response, another status or a missing address component leaves locationObject
     * unchanged.
     */
    private void parseLocationByNet(Location location, JsonObject locationObject) {
        URL url;
        try {
            url = new URL(String.format(Locale.ENGLISH, NetworkUtils.getProperty("BASE_BAIDU_MAP_GEOCODER"),
                    location.getLatitude(), location.getLongitude()));
        } catch (MalformedURLException e) {
            Logger2.error(TAG, StringUtils2.builderOf("parseLocationByNet create url failed ").append(
                    e.getMessage()).toString());
            return;
        }
        ConnectionConfigurer request = new ConnectionConfigurer(url, "");
        request.headers.put("Content-Type", "application/json");
        // The reply body is read from response.identify; a JSONException is only logged.
        NetworkUtils.sendRequest(request, response -> {
            if (response == null || TextUtils.isEmpty(response.identify)) {
                return;
            }
            try {
                JSONObject object = new JSONObject(response.identify);
                if ("OK".equals(object.optString("status"))) {
                    NetLocationResult result = new Gson().fromJson(
                            object.optJSONObject("result").toString(), NetLocationResult.class);
                    if (result != null && result.getAddressComponent() != null) {
                        JsonObject address = new JsonObject();
                        address.addProperty("country", result.getAddressComponent().getCountry());
                        address.addProperty("province", result.getAddressComponent().getProvince());
                        address.addProperty("city", result.getAddressComponent().getCity());
                        address.addProperty("district", result.getAddressComponent().getDistrict());
                        address.addProperty("detailAddress", result.getDetailAddress());
                        locationObject.add("address", address);
                    }
                }
            } catch (JSONException e1) {
                Logger2.error(TAG, "JSONException");
            }
        });
    }

    /**
     * Returns false at once for a null location. Otherwise it asks Geocoder for at most one
     * address; an IOException is logged and handled like an empty result, which switches to
     * parseLocationByNet. lonLat is added after the address step on both paths.
     */
    public boolean setLocation(Context context, Location location) {
        if (location == null) {
            return false;
        }
        JsonObject lonLat = new JsonObject();
        lonLat.addProperty("lat", location.getLatitude());
        lonLat.addProperty("lon", location.getLongitude());
        List<Address> list = null;
        try {
            list = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(),
                    location.getLongitude(), 1);
        } catch (IOException e) {
            Logger2.error(TAG, "get address failed!");
        }
        if (list == null || list.isEmpty()) {
            parseLocationByNet(location, this.location);
            Logger2.error(TAG, "location to address by net");
        } else {
            // Only the first match is used: admin area becomes province, locality becomes city,
            // sub-locality becomes district and feature name becomes detailAddress.
            Address address = list.get(0);
            JsonObject addressObject = new JsonObject();
            addressObject.addProperty("country", address.getCountryName());
            addressObject.addProperty("province", address.getAdminArea());
            addressObject.addProperty("city", address.getLocality());
            addressObject.addProperty("district", address.getSubLocality());
            addressObject.addProperty("detailAddress", address.getFeatureName());
            this.location.add("address", addressObject);
        }
        this.location.add("lonLat", lonLat);
        // Reports whether location holds an address at this point; because the object is never
        // cleared, an address left by an earlier call also counts.
        return this.location.get("address") != null;
    }
}
