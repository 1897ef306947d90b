/*
 * Fetches parcel-tracking data and express-company lists from a remote service and returns the
 * results through callbacks. Requests are JSON bodies made of common parameters plus a "data"
 * object, sent to a URL built from string resources and the signed-in account id. A response
 * counts as successful only when its code equals the fixed success string; any other outcome logs
 * the description and delivers null. The phone-number query shares one cached result, stored in
 * expressData with lastFetchTime, across all callers of the singleton; clearCache resets both.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.abilities.AbilitiesResponse;
import com.huawei.discover.services.express.bean.response.abilities.ExpressCompany;
import com.huawei.discover.services.express.bean.response.expressdetail.ExpressData;
import com.huawei.discover.services.express.bean.response.expressdetail.ExpressDetailResponse;
import com.huawei.discover.services.express.bean.response.phone.PhoneNos;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ExpressService {
    private static final String LOG_TAG = "ExpressService";

    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300000).
     */
    private static final long CACHE_PERIOD = 5 * 60 * 1000;

    /**
     * Last successful phone-number result; volatile because network callbacks write it and
     * main-thread code reads it.
     */
    public volatile ExpressData expressData;

    public volatile List<ExpressCompany> companies;

    /**
     * Set just before each phone-number request is sent, not when its reply arrives.
     */
    public long lastFetchTime;

    public AccountApiService accountService;

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private ExpressService() {
        accountService = (AccountApiService) StringUtils2.getService("/me/api/accountservice");
    }

    public void queryExpressCompanies(ValueCallback callback,
                                      Wrapper param) {
        // param.identify holds the JSON text that is parsed into the abilities response.
        AbilitiesResponse abilitiesResponse = GsonHolder.fromJson(param.identify, AbilitiesResponse.class);
        // On success the company list is kept in companies and also passed to the callback.
        if (abilitiesResponse != null && "0000000000".equals(abilitiesResponse.getCode())) {
            companies = abilitiesResponse.getData().getExpressCompanyList();
            callback.accept(companies);
        } else {
            Logger2.error(LOG_TAG, StringUtils2.newBuilder("query express companies failed! ")
                .append(abilitiesResponse == null ? "" : abilitiesResponse.getDesc()).toString());
            callback.accept(null);
        }
    }

    public void queryExpressDataByTrackingNo(Context context, String trackingNo,
                                             ValueCallback<ExpressData> callback) {
        // The body is the common params plus data {abilityId, trackingNoList: [{trackingNo}]}, a
        // single-entry list.
        JsonObject params = LogisticsStatus.buildCommonParams("1");
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("abilityId", "BUILTIN_LOGISTICS");
        JsonObject trackingNoJson = new JsonObject();
        trackingNoJson.addProperty("trackingNo", trackingNo);
        JsonArray trackingNoListJson = new JsonArray();
        trackingNoListJson.add(trackingNoJson);
        dataJson.add("trackingNoList", trackingNoListJson);
        params.add("data", dataJson);

        // With no user info, a fixed id string is used in the URL instead of a uid.
        String accountId;
        UserInfo userInfo = accountService.getUserInfo();
        if (userInfo == null) {
            accountId = "00000000000";
        } else {
            accountId = userInfo.getUid();
        }
        URL dataUrl;
        // The URL is the base-URL resource joined to the query-URL resource, formatted with the
        // version string and the account id.
        String url = context.getString(R.string.get_hiboard_base_url)
            + context.getString(R.string.query_express_data_url, "1.0.1.200", accountId);
        try {
            dataUrl = new URL(url);
        } catch (MalformedURLException e) {
            Logger2.error(LOG_TAG, StringUtils2.newBuilder("queryExpressDataByTrackingNo generate url failed: ")
                .append(e.getMessage()).toString());
            // A bad URL ends the call here with null, so no request is sent.
            callback.accept(null);
            return;
        }
        // The reply arrives on whatever thread NetworkUtils uses; this callback does not switch
        // threads.
        HttpCallback httpCallback = wrapper -> {
            ExpressDetailResponse response = GsonHolder.fromJson(wrapper.identify, ExpressDetailResponse.class);
            if (response != null && "0000000000".equals(response.getCode())) {
                callback.accept(response.getData());
            } else {
                Logger2.error(LOG_TAG, StringUtils2.newBuilder("queryExpressDataByTrackingNo failed: ")
                    .append(response == null ? "" : response.getDesc()).toString());
                callback.accept(null);
            }
        };
        NetworkUtils.sendRequest(new ConnectionConfigurer(dataUrl, params), httpCallback);
    }

    /**
     * Reports a result to the callback: "express_type_add" when no phone numbers are bound,
     * "express_type_none" when there are no packages, or the ExpressData itself.
     */
    public void queryExpressDataByPhoneNos(Context context, ExpressCallback callback) {
        if (callback != null) {
            PhoneNoService.InstanceHolder.INSTANCE
                .queryBoundPhoneNos(context, phoneNos -> AppExecutors.mainHandler.post(() -> {
                    // A failed phone-number lookup is reported the same way as having no numbers.
                    if (phoneNos == null) {
                        callback.onResult("express_type_add");
                        return;
                    }
                    List<PhoneNos.PhoneNo> phoneNoList = phoneNos.getPhoneNos();
                    // Only the number strings are kept; each becomes one {phoneNo} entry in the
                    // request.
                    if (phoneNoList != null && phoneNoList.size() > 0) {
                        List<String> PhoneNoList = new ArrayList<>();
                        for (PhoneNos.PhoneNo item : phoneNoList) {
                            PhoneNoList.add(item.getPhoneNo());
                        }
                        // Wraps the outcome so that the final callback always runs on the main
                        // handler and an empty or missing package list becomes
                        // "express_type_none".
                        ValueCallback<ExpressData> dataCallback = data -> AppExecutors.mainHandler.post(() -> {
                            if (data == null || data.getPackageInfoList() == null ||
                                data.getPackageInfoList().isEmpty()) {
                                callback.onResult("express_type_none");
                            } else {
                                callback.onResult(data);
                            }
                        });
                        // Cache hit example: with a fetch stamped at t, a call at t + 299999 ms
                        // reuses expressData and a call at t + 300000 ms fetches again; a null
                        // expressData always fetches.
                        if (expressData != null && System.currentTimeMillis() < lastFetchTime
                            + CACHE_PERIOD) {
                            dataCallback.accept(expressData);
                        } else {
                            JsonObject params = LogisticsStatus.buildCommonParams("1");
                            JsonObject dataJson = new JsonObject();
                            dataJson.addProperty("abilityId", "BUILTIN_LOGISTICS");
                            JsonArray phoneNoListJson = new JsonArray();
                            PhoneNoList.forEach(phoneNo -> {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("phoneNo", phoneNo);
                                phoneNoListJson.add(jsonObject);
                            });
                            dataJson.add("phoneNoList", phoneNoListJson);
                            params.add("data", dataJson);

                            Logger2.debug(LOG_TAG, "queryExpressDataByPhoneNos params: " + params);

                            String accountId;
                            UserInfo userInfo = accountService.getUserInfo();
                            if (userInfo == null) {
                                accountId = "00000000000";
                            } else {
                                accountId = userInfo.getUid();
                            }
                            URL dataUrl = null;
                            String url = context.getString(R.string.get_hiboard_base_url)
                                + context.getString(R.string.query_express_data_url, "1.0.1.200", accountId);
                            try {
                                dataUrl = new URL(url);
                            } catch (MalformedURLException e) {
                                Logger2.error(LOG_TAG, StringUtils2.newBuilder("queryExpressDataByPhoneNos generate url failed: ")
                                    .append(e.getMessage()).toString());
                            }
                            // Because the stamp comes first, a failed request leaves any older
                            // expressData in place, and that data is served for another five
                            // minutes.
                            lastFetchTime = System.currentTimeMillis();
                            NetworkUtils.sendRequest(new ConnectionConfigurer(dataUrl, params), wrapper -> {
                                ExpressDetailResponse response =
                                    GsonHolder.fromJson(wrapper.identify, ExpressDetailResponse.class);
                                if (response != null && "0000000000".equals(response.getCode())) {
                                    // Only a successful reply replaces the cached data.
                                    expressData = response.getData();
                                    dataCallback.accept(expressData);
                                } else {
                                    Logger2.error(LOG_TAG, StringUtils2.newBuilder("queryExpressDataByPhoneNos failed: ")
                                        .append(response == null ? "" : response.getDesc()).toString());
                                    dataCallback.accept(null);
                                }
                            });
                        }
                    } else {
                        callback.onResult("express_type_add");
                    }
                }));
        } else {
            // A null callback means nothing is queried.
            Logger2.warnMessage(LOG_TAG, "callback is null");
        }
    }

    /**
     * The next phone-number query will go to the network.
     */
    public void clearCache() {
        expressData = null;
        lastFetchTime = 0;
    }

    /**
     * Holder class, so INSTANCE is built when the holder is first used.
     */
    public static class InstanceHolder {
        public static final ExpressService INSTANCE = new ExpressService();
    }
}
