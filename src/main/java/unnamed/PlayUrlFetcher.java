/*
 * Fetches video play URLs from a play-info server over HTTPS and keeps details of the last
 * exchange in public fields. Each request method builds a JSON body from its inputs, wraps it with
 * buildRequestParams, sets a new traceId and then calls postRequest. postRequest posts the form
 * through OkHttp and Retrofit and passes a successful body to parseResponse, which fills retCode,
 * retCodeText and playInfo and returns at most eight URLs. Each call overwrites these fields, so
 * one instance should serve one request at a time. Failures caught along the way end in an empty
 * array, not null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.discover.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.internal.tls.OkHostnameVerifier;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayUrlFetcher {
    /**
     * Protocol of the last response: rewritten to HTTP/1.1 or HTTP/2.0 when OkHttp reports
     * http/1.1 or h2, and empty until a response arrives.
     */
    public String protocol;

    /**
     * Base URL for the post. requestPlayUrls builds it from the server query parameter,
     * requestPlayUrlsByAppId reads it from a string resource, and postRequest uses it as the
     * Retrofit base URL.
     */
    public String serverUrl;

    /**
     * Regenerated before each post and sent both as the x-traceId header and as the trace_id map
     * entry; null until the first request.
     */
    public String traceId;

    /**
     * Set to 100 when posting fails with an IOException and to 101 for any other exception;
     * nothing here resets it, so a later call can still see an earlier value.
     */
    public int errorCode;

    /**
     * Rebuilt by parsePreviewInfo for each accepted response; it holds preview and duration scaled
     * by 1000, plus DRM info when the response has it.
     */
    public PreviewInfo playInfo;

    /**
     * Text form of retCode, updated only where parseResponse sets retCode explicitly; a retCode of
     * "0" without DRM leaves it unchanged.
     */
    public String retCodeText;

    /**
     * HTTP status code of the last response as text; stays empty if no response arrived.
     */
    public String statusCode;

    /**
     * Result of the last parse: the server's numeric retCode on rejection, 208214 when DRM content
     * is found, 208210 when the server sent that code, and 1007 for a non-numeric code or a plain
     * "0" success.
     */
    public int retCode;

    public int getErrorCode() {
        return errorCode;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRetCodeText() {
        return retCodeText;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Starts with retCode 1007 and empty strings so the getters return non-null text before any
     * request; only traceId starts as null.
     */
    public PlayUrlFetcher() {
        retCode = 1007;
        serverUrl = "";
        protocol = "";
        retCodeText = "";
        statusCode = "";
        traceId = null;
    }

    public String[] requestPlayUrls(Context context, String urlString) {
        // Default app id used when urlString has no appId; a failure while reading it is only
        // logged and keeps this default.
        String final_application = "104";
        LogUtil.i("HttpTool", " urlString:" + urlString);
        String get_application = null;
        Uri uri = UrlUtils.toUri(urlString);
        try {
            if (null != uri.getQueryParameter("appId")) {
                get_application = uri.getQueryParameter("appId");
                final_application = get_application;
            }
        } catch (Exception e) {
            LogUtil.e("HttpTool", "get appId fail");
        }
        String harmony_global_server = null;
        try {
            if (!UrlUtils.isEmptyString(uri.getQueryParameter("server"))) {
                String get_server = uri.getQueryParameter("server");
                // The scheme is always https, and the parameter supplies everything after it.
                serverUrl = "https://" + get_server;
                harmony_global_server = serverUrl + "/playserver/vod/getPlayInfo";
            } else {
                LogUtil.e("HttpTool", "server is null");
            }
        } catch (UnsupportedOperationException unsupportedOperationException) {
            LogUtil.e("HttpTool", StringUtils2.builder(
                    "get server UnsupportedOperationException:").append(
                    unsupportedOperationException.getMessage()).toString());
        }
        // Without a server parameter nothing is posted and an empty array is returned; serverUrl
        // may still hold the value from an earlier call.
        if (TextUtils.isEmpty(harmony_global_server)) {
            return new String[0];
        }
        String url = StringUtils2.appendTo(StringUtils2.builder(harmony_global_server), "?appId=", final_application);
        JSONObject dataObject = new JSONObject();
        try {
            String spVolumeId = "";
            // spVolumeId is sent even when absent, as an empty string, while spId and protocolType
            // are added only when present.
            if (null != uri.getQueryParameter("spVolumeId")) {
                spVolumeId = uri.getQueryParameter("spVolumeId");
            }
            dataObject.put("spVolumeId", spVolumeId);
            String queryValue = uri.getQueryParameter("formatPriority");
            String formatPriority = null;
            if (null != queryValue) {
                formatPriority = queryValue;
                // Turns a percent-encoded comma back into a real comma, e.g. 2040%2C5040 becomes
                // 2040,5040.
                if (formatPriority.contains("%2C")) {
                    formatPriority = formatPriority.replace("%2C", ",");
                }
                dataObject.put("formatPriority", formatPriority);
            } else {
                dataObject.put("formatPriority", "2040,5040,2");
            }
            String spId = "";
            if (null != uri.getQueryParameter("spId")) {
                spId = uri.getQueryParameter("spId");
                dataObject.put("spId", spId);
            }
            queryValue = "";
            if (null != uri.getQueryParameter("protocolType")) {
                queryValue = uri.getQueryParameter("protocolType");
                dataObject.put("protocolType", queryValue);
            }
        } catch (JSONException e) {
            LogUtil.e("HttpTool", StringUtils2.builder("JSONException:").append(
                    e.getMessage()).toString());
        } catch (UnsupportedOperationException unsupportedOperationException) {
            LogUtil.e("HttpTool", StringUtils2.builder(
                    "UnsupportedOperationException:").append(
                    unsupportedOperationException.getMessage()).toString());
        }
        LogUtil.i("HttpTool", StringUtils2.builder("data:").append(
                dataObject.toString()).toString());
        // The JSON goes in as-is and no signature is added, unlike requestPlayUrlsByAppId, which
        // URL-encodes the body and adds certificate digests.
        Map<String, String> params = buildRequestParams(context, dataObject.toString(), false);
        // A fresh trace id must be set before postRequest, which sends it in the x-traceId header
        // and in the trace_id map.
        traceId = DeviceInfo3.generateTraceId(context);
        LogUtil.i("HttpTool", StringUtils2.builder("traceId:").append(traceId).toString());
        return postRequest(context, serverUrl, params, url);
    }

    /**
     * Turns the server JSON into play URLs and result fields. A retCode of 0 or 208210 together
     * with a playURLs entry is accepted, and preview info is parsed. DRM content (a drmInfo format
     * other than 0) sets retCode 208214 and returns no URLs; otherwise 208210 is stored as
     * retCode, and 0 resets retCode to 1007. Any other retCode is stored as given, or as 1007 if
     * it is not numeric, and an empty array is returned.
     */
    public final String[] parseResponse(String responseData) {
        LogUtil.i("HttpTool", "responseData: " + responseData);
        try {
            JSONObject json = new JSONObject(responseData);
            // getString throws when retCode is missing; the JSONException branch then returns an
            // empty array and leaves the result fields as they were.
            String retCodeStr = json.getString("retCode");
            LogUtil.d("HttpTool", "retCode:" + retCodeStr);
            if ("0".equals(retCodeStr) || TextUtils.equals(retCodeStr, String.valueOf(208210))) {
                // A missing playURLs entry also throws here, so a success code without URLs ends
                // in the JSONException branch.
                String responseUrls = json.getString("playURLs");
                if (responseUrls != null) {
                    String[] urlArray;
                    // Parses the same text again so that playInfo is filled before the DRM check
                    // below reads it.
                    parsePreviewInfo(responseData);
                    boolean hasDrm = playInfo != null && playInfo.drmInfo != null && playInfo.drmInfo.format != 0;
                    if (hasDrm) {
                        retCode = 208214;
                        retCodeText = String.valueOf(retCode);
                        return new String[0];
                    }
                    if (TextUtils.equals(retCodeStr, String.valueOf(208210))) {
                        retCode = Integer.parseInt(retCodeStr);
                        retCodeText = String.valueOf(retCode);
                    } else {
                        retCode = 1007;
                    }
                    urlArray = parseUrlArray(json.getString("playURLs"));
                    // parseUrlArray caps the list at eight and gives an empty array for an empty
                    // or malformed list, so only a non-empty list is returned.
                    if (urlArray.length >= 1) {
                        return urlArray;
                    }
                    return new String[0];
                }
            }
            // A rejected response keeps the server's numeric code, e.g. "42" becomes retCode 42,
            // while text such as "abc" falls back to 1007.
            try {
                retCode = Integer.parseInt(retCodeStr);
            } catch (NumberFormatException e) {
                retCode = 1007;
            }
            retCodeText = String.valueOf(retCode);
        } catch (JSONException e) {
            LogUtil.e("HttpTool", StringUtils2.builder("JSONException:").append(
                    e.getMessage()).toString());
        } catch (Exception e) {
            // Other runtime failures, such as a non-string element in playURLs, are logged here
            // and also lead to an empty array.
            StringUtils2.logException(e, StringUtils2.builder("Exception:"), "HttpTool");
        }
        return new String[0];
    }

    /**
     * Replaces playInfo with a new object filled from the response. Missing fields default to 0 or
     * an empty string through the opt getters, and preview and duration are multiplied by 1000,
     * e.g. 30 becomes 30000. A drmInfo object adds a DrmInfo built from its format. On invalid
     * JSON, playInfo stays as the fresh empty object.
     */
    public final void parsePreviewInfo(String responseData) {
        try {
            playInfo = new PreviewInfo();
            JSONObject json = new JSONObject(responseData);
            playInfo.setRetCode(json.optInt("retCode"));
            playInfo.preview = json.optInt("preview") * 1000;
            playInfo.duration = json.optInt("duration") * 1000;
            playInfo.setPlayUrls(json.optString("playURLs"));
            JSONObject jsonDrm = json.optJSONObject("drmInfo");
            if (jsonDrm != null) {
                DrmInfo info = new DrmInfo(jsonDrm.optInt("format"));
                playInfo.drmInfo = info;
            }
        } catch (JSONException je) {
            LogUtil.w("HttpTool", StringUtils2.builder(
                    "get preview response data error :").append(je.getMessage()).toString());
        }
    }

    /**
     * Posts a request for the play parameter and app id to the server named in a string resource.
     * The URL carries appId, a fixed ver of 10212300 and, when the package version is readable and
     * non-zero, extAppVer; e.g. appId 5 and version 3 give
     * .../getPlayInfo?appId=5&ver=10212300&extAppVer=3. With authInfo, its scenario, its
     * protocolType and any non-empty accessToken are sent; without it, videoScenario is sent as
     * text.
     */
    public String[] requestPlayUrlsByAppId(Context context, String urlString, String appId,
                                           int videoScenario, AuthInfo authInfo) {
        LogUtil.i("HttpTool", "urlString:" + urlString + ";; appId = " + appId);
        serverUrl = context.getApplicationContext().getResources().getString(
                R.string.getplayinfo_domain_name);
        // 0 stands for unknown: a failed lookup leaves it at 0, and extAppVer is then left off.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            LogUtil.d("VersionInfoUtils", e.getMessage());
        }
        String url = serverUrl + "/playserver/vod/getPlayInfo?appId=" + appId + "&ver=" + String.valueOf(10212300);
        if (versionCode != 0) {
            url = StringUtils2.builder(url).append("&extAppVer=").append(String.valueOf(versionCode)).toString();
        }
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("playParam", urlString);
            // A default format priority is added only while PlaySettings.formatPriorityMode is -1;
            // otherwise the body carries no formatPriority.
            if (PlaySettings.formatPriorityMode == -1) {
                LogUtil.i("HttpTool", "set default formatPriority");
                dataObject.put("formatPriority", "2040,5040,2");
            }
            if (authInfo != null) {
                dataObject.put("scenario", authInfo.getScenario());
                dataObject.put("protocolType", authInfo.protocolType);
                if (!TextUtils.isEmpty(authInfo.accessToken)) {
                    dataObject.put("accessToken", authInfo.accessToken);
                }
            } else {
                dataObject.put("scenario", "" + videoScenario);
            }
            dataObject.put("previewMode", 1);
            // the access token is kept out of the log
            JSONObject logObject = new JSONObject(dataObject.toString());
            logObject.remove("accessToken");
            LogUtil.i("HttpTool", "data:" + logObject.toString());
        } catch (JSONException e) {
            LogUtil.e("HttpTool", StringUtils2.builder("JSONException:").append(
                    e.getMessage()).toString());
        }
        Map<String, String> params = buildRequestParams(context, UrlUtils.urlEncode(dataObject.toString(), "UTF-8"), true);
        traceId = DeviceInfo3.generateTraceId(context);
        LogUtil.i("HttpTool", StringUtils2.builder("traceId:").append(traceId).toString());
        return postRequest(context, serverUrl, params, url);
    }

    /**
     * Posts params as a form to url, resolved against baseUrl, and on an HTTP success returns the
     * URLs from parseResponse. It first builds a client with 6000 ms connect and read timeouts,
     * OkHttp's hostname verifier, and a TlsSocketFactory with the KeyStoreLoader's trust manager.
     * If that setup throws one of the caught checked exceptions, it falls back to the shared
     * client. statusCode and protocol are recorded for any response that arrives.
     */
    public final String[] postRequest(Context context, String baseUrl, Map<String, String> params, String url) {
        OkHttpClient httpRequest;
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("User-Agent", "WisePlayer/10212300");
        // The caller sets traceId beforehand, so this header and the trace_id entry below match
        // the id it logged.
        headers.put("x-traceId", traceId);
        try {
            KeyStoreLoader holder = new KeyStoreLoader(context);
            TlsSocketFactory socketFactory = new TlsSocketFactory(holder);
            // newBuilder starts from the shared client's settings, so only the timeouts, the
            // hostname verifier and the TLS setup differ.
            OkHttpClient.Builder builder = HttpClientManager.getInstance().getClient().newBuilder();
            builder.connectTimeout(6000, TimeUnit.MILLISECONDS);
            builder.readTimeout(6000, TimeUnit.MILLISECONDS);
            builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
            builder.sslSocketFactory(socketFactory, holder.trustManager);
            httpRequest = builder.build();
        } catch (CertificateException e) {
            LogUtil.infoWithThrowable("HttpTool", "requestDrmServer failed, CertificateException ", e);
            httpRequest = null;
        } catch (NoSuchAlgorithmException e) {
            LogUtil.infoWithThrowable("HttpTool", "requestDrmServer failed, NoSuchAlgorithmException ", e);
            httpRequest = null;
        } catch (KeyStoreException e) {
            LogUtil.infoWithThrowable("HttpTool", "requestDrmServer failed, KeyStoreException ", e);
            httpRequest = null;
        } catch (IOException e) {
            LogUtil.infoWithThrowable("HttpTool", "requestDrmServer failed, IOException ", e);
            httpRequest = null;
        } catch (KeyManagementException e) {
            LogUtil.infoWithThrowable("HttpTool", "requestDrmServer failed, KeyManagementException ", e);
            httpRequest = null;
        }
        Retrofit.Builder builder = new Retrofit.Builder();
        // Without its own TLS setup the request goes through the player's shared client.
        builder.client(httpRequest != null ? httpRequest : HttpClientManager.getInstance().getClient());
        StringConverterFactory converterFactory = new StringConverterFactory();
        builder.addConverterFactory(converterFactory);
        builder.baseUrl(baseUrl);
        Retrofit retrofit = builder.build();
        Map<String, String> map = new HashMap<>();
        map.put("trace_id", traceId);
        PlayApi playApi = retrofit.create(PlayApi.class);
        try {
            Call<ResponseBody> call = playApi.postPlayInfo(url, headers, params, map);
            // A null call yields an empty array without touching statusCode or protocol.
            if (call == null) {
                return new String[0];
            }
            Response<ResponseBody> resultWrapper = call.execute();
            if (resultWrapper != null) {
                statusCode = String.valueOf(resultWrapper.code());
                protocol = resultWrapper.raw().protocol().toString();
                // OkHttp reports http/1.1 and h2; these two are rewritten, and any other protocol
                // name is kept as reported.
                if (protocol.toLowerCase(Locale.ENGLISH).equals("http/1.1")) {
                    protocol = "HTTP/1.1";
                } else if (protocol.toLowerCase(Locale.ENGLISH).equals("h2")) {
                    protocol = "HTTP/2.0";
                }
                // A successful body is read fully as UTF-8 before parsing; a non-2xx response is
                // only logged, with statusCode still recorded.
                if (resultWrapper.isSuccessful()) {
                    LogUtil.i("HttpTool", "request success");
                    return parseResponse(new String(resultWrapper.body().bytes(), StandardCharsets.UTF_8));
                }
                LogUtil.e("HttpTool", "request play url fail");
            }
        } catch (IOException ie) {
            errorCode = 100;
            LogUtil.e("HttpTool", ie.getMessage());
        } catch (Exception e) {
            errorCode = 101;
            LogUtil.e("HttpTool", e.getMessage());
        }
        // errorCode is logged even on a plain HTTP failure, where it holds 0 or the value from an
        // earlier call.
        LogUtil.i("HttpTool", StringUtils2.builder("clientCode:").append(
                errorCode).toString());
        return new String[0];
    }

    /**
     * Builds the form fields: packageName, data, a fixed deviceId, terminalType and ts, the
     * current time in milliseconds. For app-id requests it adds signature, the comma-joined
     * SHA-256 digests of the package's signing certificates, each encoded by ArrayUtil.encode;
     * e.g. two certificates give "d1,d2". If the package or the digest algorithm is unavailable,
     * signature is sent as an empty string.
     */
    public final Map<String, String> buildRequestParams(Context context, String data, boolean isByAppId) {
        Map<String, String> params = new HashMap<>();
        params.put("packageName", ArrayUtil.getPackageName(context));
        if (isByAppId) {
            String pkgName = ArrayUtil.getPackageName(context);
            Signature[] signatureArr;
            try {
                // Flag 64 (GET_SIGNATURES) fills the signatures array; a package that is not found
                // falls back to no signatures.
                signatureArr = context.getPackageManager().getPackageInfo(pkgName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.i("VersionInfoUtils", StringUtils2.builder(
                        "current packageName not found :").append(e.getMessage()).toString());
                signatureArr = new Signature[0];
            }
            String signatureValue;
            if (signatureArr.length > 0) {
                StringBuffer stringBuffer = new StringBuffer();
                for (Signature signature : signatureArr) {
                    byte[] signatureBytes = signature.toByteArray();
                    String pubKey;
                    try {
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        messageDigest.update(signatureBytes);
                        pubKey = ArrayUtil.encode(messageDigest.digest());
                    } catch (NoSuchAlgorithmException e) {
                        LogUtil.i("VersionInfoUtils", "");
                        pubKey = "";
                    }
                    // Empty digests are skipped, so no empty entries appear between commas.
                    if (!TextUtils.isEmpty(pubKey)) {
                        stringBuffer.append(pubKey);
                        stringBuffer.append(",");
                    }
                }
                if (stringBuffer.length() > 0) {
                    // Drops the trailing comma left by the loop, e.g. "d1,d2," becomes "d1,d2".
                    signatureValue = stringBuffer.substring(0, stringBuffer.length() - 1);
                } else {
                    signatureValue = "";
                }
            } else {
                signatureValue = "";
            }
            params.put("signature", signatureValue);
        }
        params.put("data", data);
        params.put("deviceId", "WisePlayerSDK");
        params.put("terminalType", DeviceInfo3.getTerminalType());
        params.put("ts", "" + System.currentTimeMillis());
        return params;
    }

    /**
     * Parses a JSON array of URLs and keeps at most the first eight; ten entries give a length of
     * 8, three give 3. An empty or malformed array returns an empty one, while a non-string
     * element throws ClassCastException to the caller.
     */
    public static String[] parseUrlArray(String responseUrls) {
        try {
            JSONArray urlArray = new JSONArray(responseUrls);
            if (urlArray.length() > 0) {
                String[] urls = null;
                // The allocation and the loop bound use the same cap of eight, so every slot of
                // the array is filled.
                if (urlArray.length() >= 8) {
                    urls = new String[8];
                } else {
                    urls = new String[urlArray.length()];
                }
                for (int i = 0; i < urlArray.length() && i < 8; i++) {
                    urls[i] = (String) urlArray.get(i);
                }
                LogUtil.i("HttpTool", "urlArray length:" + urls.length);
                return urls;
            }
        } catch (JSONException je) {
            LogUtil.e("HttpTool", je.getMessage());
        }
        return new String[0];
    }
}
