/*
 * Client for the logistics phone-number endpoints: requesting a verify code, binding or unbinding
 * a number, and listing bound numbers. Each call builds its URL from two string resources, the ors
 * value and the user id, and wraps a data object carrying abilityId into the common params. It
 * sends the request with NetworkUtils.sendRequest and parses the response's identify field into
 * PhoneResponse. The bound list is cached in boundPhoneNos after the first successful query, and
 * later bind or unbind successes patch that object in place.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonWriter;

import com.huawei.discover.api.me.account.AccountApiService;
import com.huawei.discover.api.me.account.UserInfo;
import com.huawei.discover.library.base.utils.NetworkUtils;
import com.huawei.discover.services.R;
import com.huawei.discover.services.express.bean.response.phone.PhoneNos;
import com.huawei.discover.services.express.bean.response.phone.PhoneResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * phone number service
 */
public class PhoneNoService {

    /**
     * Holder idiom: the single instance is created when INSTANCE is first read, and the private
     * constructor prevents any other instance.
     */
    public static class InstanceHolder {
        public static final PhoneNoService INSTANCE = new PhoneNoService();
    }

    /**
     * Written in network response lambdas and read by callers, hence volatile; null means the list
     * has not been loaded.
     */
    public volatile PhoneNos boundPhoneNos;

    public AccountApiService accountService = (AccountApiService) StringUtils2.getService("/me/api/accountservice");

    private PhoneNoService() {
    }

    /**
     * 手机号校验.
     *
     * @param context  context
     * @param phoneNo  需要绑定的手机号
     * @param callback 回调
     */
    public void requestVerifyCode(Context context, String phoneNo, ValueCallback<PhoneResponse> callback) {
        UserInfo userInfo = accountService.getUserInfo();
        // When getUserInfo returns null, a constant id goes into the URL in place of a uid.
        String userId = userInfo == null ? "00000000000" : userInfo.getUid();
        String ors = "1.0.1.200";
        String format = context.getString(R.string.get_hiboard_base_url) + context.getString(R.string.get_verify_code_url, ors, userId);
        JsonObject parameters = LogisticsStatus.buildCommonParams("1");
        JsonObject data = new JsonObject();
        data.addProperty("abilityId", "BUILTIN_LOGISTICS");
        data.addProperty("phoneNo", phoneNo);
        parameters.add("data", data);
        StringBuilder builder = new StringBuilder().append("getVerifyCode params: ");
        String paramsJson;
        // This serialization only feeds the debug log; the request sends parameters itself.
        // StringWriter does not throw IOException in practice, so that case becomes an
        // AssertionError.
        try {
            StringWriter writer = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.setLenient(true);
            TypeAdapters.JSON_ELEMENT.write(jsonWriter, parameters);
            paramsJson = writer.toString();
        } catch (IOException exception) {
            throw new AssertionError(exception);
        }
        Logger2.debug("PhoneNoService", builder.append(paramsJson).toString());
        URL url = null;
        try {
            url = new URL(format);
        } catch (MalformedURLException exception) {
            Logger2.error("PhoneNoService", "getVerifyCode generate url failed: " + exception.getMessage());
            // A malformed URL is answered with a null result, so the caller still hears back.
            callback.accept(null);
            return;
        }
        ConnectionConfigurer configurer = new ConnectionConfigurer(url, parameters);
        // The callback gets whatever GsonHolder parses from the body, so the caller must check for
        // null and for a non-success code.
        NetworkUtils.sendRequest(configurer,
                httpResponse -> callback.accept(GsonHolder.fromJson(httpResponse.identify, PhoneResponse.class)));
    }

    /**
     * bind phone no.
     *
     * @param context     context
     * @param optType     1-绑定; 3: 解绑
     * @param phoneNo     手机号
     * @param verifyCode  校验码
     * @param sectionCode 手机号段码
     * @param callback    回调
     */
    public void bindOrUnbindPhone(Context context, int optType, String phoneNo, String verifyCode, String sectionCode, ValueCallback<PhoneResponse> callback) {
        UserInfo userInfo = accountService.getUserInfo();
        String userId = userInfo == null ? "00000000000" : userInfo.getUid();
        String ors = "1.0.1.200";
        String format = context.getString(R.string.get_hiboard_base_url) + context.getString(R.string.bind_or_unbind_nos_url, ors, userId);
        JsonObject parameters = LogisticsStatus.buildCommonParams("1");
        JsonObject data = new JsonObject();
        data.addProperty("abilityId", "BUILTIN_LOGISTICS");
        // Sent as a number, where 1 binds and 3 unbinds; the cache update below acts only on these
        // two values.
        data.addProperty("operateType", optType);
        JsonObject phoneNoItem = new JsonObject();
        phoneNoItem.addProperty("verifyCode", verifyCode);
        phoneNoItem.addProperty("phoneNo", phoneNo);
        phoneNoItem.addProperty("sectionCode", sectionCode);
        JsonArray phoneArray = new JsonArray();
        // The request body takes a list, but this method always sends exactly one entry.
        phoneArray.add(phoneNoItem);
        data.add("phoneNoList", phoneArray);
        parameters.add("data", data);
        URL url = null;
        try {
            url = new URL(format);
        } catch (MalformedURLException exception) {
            Logger2.error("PhoneNoService", "bindOrUnbindPhone generate url failed: " + exception.getMessage());
            return;
        }
        ConnectionConfigurer configurer = new ConnectionConfigurer(url, parameters);
        NetworkUtils.sendRequest(configurer, httpResponse -> {
            PhoneResponse phoneResponse = GsonHolder.fromJson(httpResponse.identify, PhoneResponse.class);
            // Only a success code updates the cache; other responses reach the callback as they
            // are, null for a body that can't be read.
            if (phoneResponse != null && "0000000000".equals(phoneResponse.getCode())) {
                PhoneNos.PhoneNo phoneNoExt = new PhoneNos.PhoneNo();
                phoneNoExt.setPhoneNo(phoneNo);
                phoneNoExt.setSectionCode(sectionCode);
                //解绑
                PhoneNos cachedPhoneNos = boundPhoneNos;
                // Unbind deletes the entry from the cached object and bind adds it. Any other type
                // only logs a warning, yet still clears the express cache and answers the
                // callback.
                if (optType == 3) {
                    // Updates boundPhoneNos only when it was already loaded, normally by queryBoundPhoneNos.
                    if (cachedPhoneNos != null) {
                        cachedPhoneNos.deletePhoneNo(phoneNoExt);
                    }
                } else if (optType == 1) {
                    if (cachedPhoneNos != null) {
                        cachedPhoneNos.addPhoneNo(phoneNoExt);
                    }
                } else {
                    Logger2.warnMessage("PhoneNoService", "opreate type error");
                }
                ExpressService.InstanceHolder.INSTANCE.clearCache();
                // The body is parsed a second time, so the callback receives a new PhoneResponse
                // rather than phoneResponse.
                callback.accept(GsonHolder.fromJson(httpResponse.identify, PhoneResponse.class));
            } else {
                callback.accept(phoneResponse);
            }
        });
    }

    /**
     * 查询绑定的手机号.
     *
     * @param context  context
     * @param callback 回调
     */
    public void queryBoundPhoneNos(Context context, ValueCallback<PhoneNos> callback) {
        // 如果已经缓存绑定的手机号码, 则不在线请求
        if (boundPhoneNos != null) {
            // A cached list answers at once on the caller's thread, with no request made.
            callback.accept(boundPhoneNos);
            return;
        }
        UserInfo userInfo = accountService.getUserInfo();
        String userId = userInfo == null ? "00000000000" : userInfo.getUid();
        // This endpoint uses a different ors value from the other two.
        String ors = "11.0.12.102";
        String format = context.getString(R.string.get_hiboard_base_url) + context.getString(R.string.query_bound_express_phone_nos_url, ors, userId);
        JsonObject parameters = LogisticsStatus.buildCommonParams("1");
        JsonObject data = new JsonObject();
        data.addProperty("abilityId", "BUILTIN_LOGISTICS");
        parameters.add("data", data);
        Logger2.debug("PhoneNoService", "queryBindedNos params: " + parameters);
        URL url = null;
        try {
            url = new URL(format);
        } catch (MalformedURLException exception) {
            Logger2.error("PhoneNoService", "queryBindedNos generate url failed: " + exception.getMessage());
        }
        ConnectionConfigurer configurer = new ConnectionConfigurer(url, parameters);
        NetworkUtils.sendRequest(configurer, httpResponse -> {
            PhoneResponse phoneResponse = GsonHolder.fromJson(httpResponse.identify, PhoneResponse.class);
            // A missing or unparseable response is handled like an error code.
            if (phoneResponse != null && "0000000000".equals(phoneResponse.getCode())) {
                boundPhoneNos = GsonHolder.fromJson(httpResponse.identify, PhoneResponse.class).getData();
                callback.accept(boundPhoneNos);
            } else {
                // On failure the cache stays null, so the next query goes to the network again.
                callback.accept(null);
            }
        });
    }
}
