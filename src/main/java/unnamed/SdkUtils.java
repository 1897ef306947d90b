package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.internal.$Gson$Types;
import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.framework.network.grs.GrsApi;
import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.db.bean.ContentRecord;
import com.huawei.openalliance.ad.download.DownloadTask;
import com.huawei.openalliance.ad.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.inter.data.AppInfo;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

/**
 * Static grab-bag of helpers shared by the download, DNS, global-config, keystore,
 * analytics-preference and reflection code paths; every member is static and the class is never
 * instantiated.
 */
public abstract class SdkUtils {
    public static ActivityModuleLifecycle.ModuleActivityCallbacks activityTracker;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Context fallbackContext;
    @SuppressLint("StaticFieldLeak")
    public static Context utilContext;

    public static long getContentLength(HttpResponse2 response) {
        try {
            long l = -1L;
            long j = 0L;
            int responseCode = response.getResponseCode();
            StringUtils2.log("responseCode:", responseCode, "DownloadUtil");
            // 206 Partial Content: the full entity size is the part after '/' in "Content-Range:
            // bytes start-end/total", e.g. "bytes 100-199/5000" yields 5000, not the 100-byte
            // chunk length.
            if (206 == responseCode) {
                String header = response.getHeader("Content-Range");
                if (!AdCommonUtils.isBlank(header) && header.startsWith("bytes")) {
                    // 47 is the '/' character; without it the header carries no total and the
                    // result stays -1.
                    int indexOf = header.indexOf(47);
                    if (-1 != indexOf) {
                        try {
                            j = Long.parseLong(header.substring(indexOf + 1));
                            if (HiAdLog.isDebugEnabled()) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("get new filelength by Content-Range:");
                                sb.append(j);
                                HiAdLog.debug("DownloadUtil", sb.toString());
                            }
                            l = j;
                        } catch (NumberFormatException unused) {
                            HiAdLog.error("DownloadUtil", "getEntityLegth NumberFormatException");
                        }
                    } else {
                        HiAdLog.error("DownloadUtil", "getEntityLegth failed Content-Range");
                    }
                }
            } else if (200 == responseCode) {
                l = response.getContentLength();
            } else if (302 == responseCode) {
                String header2 = response.getHeader("Location");
                // A 302 is reported to the caller as an exception carrying the Location header so
                // it can retry against the new address instead of reading a body.
                throw new RedirectException(header2);
            } else {
                // Any other status yields 0, which callers can tell apart from -1 (206 with an
                // unusable Content-Range).
                l = 0;
            }
            return l;
        } catch (Throwable th) {
            // Checked exceptions from the response are rethrown unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    /**
     * An explicitly configured app id wins; the default id is used only when it is null or empty.
     */
    public static String getAppId() {
        return TextUtils.isEmpty(CallbackRegistry.getInstance().config.appId) ? CallbackRegistry.getInstance().config.defaultAppId : CallbackRegistry.getInstance().config.appId;
    }

    public static String getServerUrl() {
        return CallbackRegistry.getInstance().config.serverUrl;
    }

    public static Context getAppContext() {
        if (appContext == null) {
            Logger2.warnMessage("ContextManager", "Context is null, please call setContext first!");
        }
        return appContext;
    }

    /**
     * Registers the lifecycle tracker at most once per process; the lock makes the null check and
     * the registration atomic when several threads initialise at the same time.
     */
    public static void registerActivityTracker(Context context) {
        synchronized (ActivityModuleLifecycle.class) {
            if (activityTracker == null) {
                activityTracker = new ActivityModuleLifecycle.ModuleActivityCallbacks(null);
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(activityTracker);
            }
        }
    }

    public static Context getSdkContext() {
        return CallbackRegistry.getInstance().config.sdkContext;
    }

    public static String getSpName(Context context, String str) {
        String appTag = CallbackRegistry.getInstance().config.appTag;
        // Example: name "stat_v2_1" with no app tag gives "hianalytics_stat_v2_1_<package name>";
        // getSpFile relies on this exact naming to find the backing XML file.
        return "hianalytics_" + str + "_" + (TextUtils.isEmpty(appTag) ? context.getPackageName() : appTag);
    }

    /**
     * Reduces a reflective Type to its erased Class; only Class, ParameterizedType and
     * TypeVariable are accepted, anything else (arrays, wildcards) throws.
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (!(type instanceof TypeVariable)) {
            StringBuilder sb = new StringBuilder();
            sb.append("not supported: ");
            sb.append(type.getClass());
            throw new IllegalArgumentException(sb.toString());
        } else if (((TypeVariable) type).getBounds().length == 0) {
            return Object.class;
        } else {
            // A type variable erases to its first bound, e.g. <T extends Number & Comparable>
            // gives Number.
            return getRawType(((TypeVariable) type).getBounds()[0]);
        }
    }

    public static void logWarn(String str, String str2, boolean z) {
        if (z) {
            StringBuilder sb = new StringBuilder();
            // The fixed prefix is added to every message of this SDK so its lines can be filtered;
            // the boolean only switches logging on or off.
            sb.append("HwID_AUTH_SDK_log[5.0.5.300]");
            sb.append(str2);
            Log.w(str, sb.toString());
        }
    }

    /**
     * Never returns null; empty input, malformed JSON or a missing required key all yield an empty
     * result, which isDnsResultEmpty reports as empty.
     */
    public static DnsResult parseDnsResponse(String str) {
        String type;
        int length;
        Logger2.verbose("DNKeeperCallable", "parseResponse: " + str);
        DnsResult dnsResult = new DnsResult();
        if (TextUtils.isEmpty(str)) {
            return dnsResult;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            type = jSONObject.getString("type");
            dnsResult.type = type;
            JSONArray jSONArray = jSONObject.getJSONArray("addressList");
            long j = jSONObject.getLong("createTime");
            dnsResult.createTime = j;
            length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = (JSONObject) jSONArray.get(i);
                String string = jSONObject2.getString("value");
                if (!TextUtils.isEmpty(string)) {
                    // A CNAME answer is resolved locally here, so the stored result always holds
                    // concrete A or AAAA addresses and its type is rewritten to "A".
                    if ("CNAME".equals(type)) {
                        dnsResult.type = "A";
                        try {
                            // This does a blocking system DNS lookup, so the method must not run
                            // on the main thread when CNAME records are returned.
                            InetAddress[] allByName = InetAddress.getAllByName(string);
                            if (allByName != null && allByName.length > 0) {
                                int length2 = allByName.length;
                                int i2 = 0;
                                while (i2 < length2) {
                                    InetAddress inetAddress = allByName[i2];
                                    DnsResult.Address.AddressBuilder builder = new DnsResult.Address.AddressBuilder();
                                    builder.value = inetAddress.getHostAddress();
                                    // TTL arrives in seconds and is stored in milliseconds, e.g.
                                    // 300 becomes 300000.
                                    builder.ttl = jSONObject2.getLong("ttl") * 1000;
                                    if (inetAddress instanceof Inet4Address) {
                                        builder.type = "A";
                                    } else {
                                        builder.type = "AAAA";
                                    }
                                    DnsResult.Address build = builder.build();
                                    dnsResult.addressList.add(build);
                                    i2++;
                                }
                            }
                        } catch (UnknownHostException unused) {
                            Logger2.warnMessage("DNKeeperCallable", "DNKeeperManager parseResponse failed,UnknownHostException:" + string);
                        } catch (IllegalArgumentException | NullPointerException e2) {
                            Logger2.warn("DNKeeperCallable", "DNKeeperManager parseResponse failed, Exception: " + string, e2);
                        }
                    } else {
                        DnsResult.Address.AddressBuilder builder2 = new DnsResult.Address.AddressBuilder();
                        builder2.value = string;
                        builder2.type = jSONObject2.getString("type");
                        builder2.ttl = jSONObject2.getLong("ttl") * 1000;
                        DnsResult.Address build2 = builder2.build();
                        dnsResult.addressList.add(build2);
                    }
                }
            }
            return dnsResult;
        } catch (JSONException e3) {
            Logger2.warn("DNKeeperCallable", "parseResponse", e3);
            return dnsResult;
        }
    }

    /**
     * Starts a background refresh of the global configuration at most once per 24 hours (86400000
     * ms) based on the stored "lastupdate" timestamp.
     */
    public static void downloadGlobalCountrySiteBackground(Context context) {
        boolean z;
        logInfo("GlobalDownloadUtil", "downloadGlobalCountrySiteBackground start.", true);
        logInfo("GlobalDownloadUtil", "check needUpdateProp ", true);
        long j = 0;
        try {
            SharedPreferences sharedPreferences = AuthInfoStore.getInstance(context).preferences;
            j = Long.parseLong(sharedPreferences != null ? sharedPreferences.getString("lastupdate", "") : "");
        } catch (NumberFormatException e) {
            // no valid last update time stored; treat as never updated
        }
        long time = new Date().getTime();
        // A stored time in the future, for example after the device clock was set back, is reset
        // so the refresh is not postponed indefinitely.
        if (j > time) {
            j = 0;
        }
        if (j == 0 || time - j > 86400000) {
            logInfo("GlobalDownloadUtil", "need check prop", true);
            z = true;
        } else {
            logInfo("GlobalDownloadUtil", "no need check prop", true);
            z = false;
        }
        if (z) {
            new Thread(new GlobalDownloadTask(context)).start();
        }
    }

    public static boolean isHttpOrGrsUrl(String str) {
        return isHttpUrl(str) || str.startsWith("grs://");
    }

    public static void logError(String str, String str2, boolean z) {
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append("HwID_AUTH_SDK_log[5.0.5.300]");
            sb.append(str2);
            Log.e(str, sb.toString());
        }
    }

    /**
     * Blocking download of the global configuration XML; it returns true only after a successful
     * response has been written to private storage and the timestamp recorded.
     */
    public static boolean downloadGlobalCountrySiteSyn(Context context) throws IOException {
        logInfo("GlobalDownloadUtil", "Start syn download global.", true);
        String synGetGrsUrl = GrsApi.synGetGrsUrl("com.huawei.cloud.hwid", "Root");
        boolean z = false;
        StringBuilder sb = new StringBuilder();
        sb.append("asUrl from Grs::=");
        sb.append(synGetGrsUrl);
        logInfo("GlobalDownloadUtil", sb.toString(), false);
        if (TextUtils.isEmpty(synGetGrsUrl)) {
            logInfo("GlobalDownloadUtil", "asUrl for globalHost is null", true);
            // Without a root URL from GRS there is nowhere to fetch from, so failure is reported
            // as an IOException rather than false.
            throw new IOException("asUrl is null");
        }
        String concat = StringUtils2.concat(synGetGrsUrl, "/AccountServer/global_cfg_for_android_mobile.xml");
        RestClient.Builder builder = new RestClient.Builder(context);
        builder.baseUrl(synGetGrsUrl);
        GlobalConfigService service = builder.build().create(GlobalConfigService.class);
        ResultWrapper result;
        try {
            result = service.getConfig(concat).execute();
        } catch (IOException e) {
            logError("GlobalDownloadUtil", "IOException", true);
            throw new IOException(StringUtils2.concat(StringUtils2.newBuilder("IOException[don't set proxy]:"), e.getMessage()));
        }
        if (result != null && result.value != null && result.header.isSuccessful()) {
            logInfo("GlobalDownloadUtil", "downloadGlobalCountrySiteSyn Succ", true);
            String content = new String(((ResponseBody2) result.value).bytes(), "UTF-8");
            FileOutputStream fileOutputStream = null;
            try {
                // The old file is deleted before the new one is written, so a failed write leaves
                // no configuration file at all rather than an old one.
                context.deleteFile("global_cfg_for_android_mobile.xml");
                fileOutputStream = context.openFileOutput("global_cfg_for_android_mobile.xml", 0);
                fileOutputStream.write(content.getBytes("UTF-8"));
                // The stream may be closed twice here and in finally; a second close of a
                // FileOutputStream has no effect.
                fileOutputStream.close();
            } catch (FileNotFoundException unused) {
                logError("IpCountryUtil", "writeSMSAvailableCountryXML FileNotFoundException", true);
            } catch (IOException unused2) {
                logError("IpCountryUtil", "writeSMSAvailableCountryXML IOException", true);
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused3) {
                        logError("IpCountryUtil", "IOException", true);
                    }
                }
            }
            // The cache is reloaded from the freshly written file before the timestamp is saved.
            SdkCacheManager.getInstance().init(context);
            AuthInfoStore instance2 = AuthInfoStore.getInstance(context);
            // Storing the current time here is what lets downloadGlobalCountrySiteBackground skip
            // the next 24 hours.
            String valueOf2 = String.valueOf(System.currentTimeMillis());
            SharedPreferences.Editor edit2 = instance2.preferences.edit();
            if (edit2 != null) {
                edit2.putString("lastupdate", valueOf2).commit();
            }
            z = true;
        }
        return z;
    }

    public static Context getUtilContext() {
        if (utilContext == null) {
            Logger2.error("ContextUtil", "if used restclient-anno sdk, you must call RestClientGlobalInstance.getInstance().init first;or call HttpClientGlobalInstance.getInstance().init() first");
        }
        return utilContext;
    }

    /**
     * Reads the whole stream as UTF-8, using i as the chunk size and initial capacity; i must be
     * positive or the loop cannot make progress.
     */
    public static String readString(InputStream inputStream, int i) {
        try {
            boolean z;
            byte[] bArr = new byte[i];
            byte[] bArr2 = new byte[i];
            int i2 = 0;
            while (true) {
                long read = (long) inputStream.read(bArr);
                if (read == -1) {
                    z = true;
                } else if (read <= 0) {
                    z = false;
                } else {
                    // grow the accumulated buffer when the chunk does not fit
                    if (((long) bArr2.length) - ((long) i2) < read) {
                        // Grows to twice the needed size, e.g. 1024 bytes held plus a 1024-byte
                        // chunk gives 4096, so repeated reads copy in amortised linear time.
                        byte[] bArr3 = new byte[((bArr2.length + ((int) read)) << 1)];
                        System.arraycopy(bArr2, 0, bArr3, 0, i2);
                        System.arraycopy(bArr, 0, bArr3, i2, (int) read);
                        bArr2 = bArr3;
                    } else {
                        System.arraycopy(bArr, 0, bArr2, i2, (int) read);
                    }
                    i2 = (int) (((long) i2) + read);
                    z = false;
                }
                if (z) {
                    break;
                }
            }
            // An empty stream returns "" without allocating a result array.
            if (i2 == 0) {
                return "";
            }
            if (i2 <= 0) {
                bArr2 = new byte[0];
            } else {
                // Trims the spare capacity so no trailing zero bytes end up in the decoded string.
                byte[] bArr4 = new byte[i2];
                System.arraycopy(bArr2, 0, bArr4, 0, i2);
                bArr2 = bArr4;
            }
            return new String(bArr2, "UTF-8");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static boolean isHttpUrl(String str) {
        if (TextUtils.isEmpty(str) || (!str.startsWith("http://") && !str.startsWith("https://"))) {
            return false;
        }
        return true;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Calls the static get(key, default) of the named class by reflection; any failure or null
     * result falls back to the supplied default.
     */
    public static String getSystemPropertyByClass(String str, String str2, String str3) {
        Class[] paramTypes = {String.class, String.class};
        Object[] params = {str2, str3};
        Object invokeStaticFun;
        try {
            invokeStaticFun = invokeStaticFunction(Class.forName(str), "get", paramTypes, params);
        } catch (ClassNotFoundException unused) {
            AppLog.warn("globalStreamUtil", "invokeStaticFun() Not found class!");
            invokeStaticFun = null;
        } catch (ConfigException unused) {
            AppLog.warn("globalStreamUtil", "invokeStaticFun(): Static function call Exception ");
            invokeStaticFun = null;
        }
        return invokeStaticFun != null ? (String) invokeStaticFun : str3;
    }

    /**
     * Never returns null; empty input and encoding failure both give a zero-length array.
     */
    public static byte[] getUtf8Bytes(String str) {
        if (TextUtils.isEmpty(str)) {
            logError("CommonUtils", "getUTF8Bytes, str is empty", true);
            return new byte[0];
        }
        try {
            return str.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            StringUtils2.logException(e, StringUtils2.newBuilder("getBytes error"), "CommonUtils");
            return new byte[0];
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Builds the analytics record for one request; an exception, when present, takes precedence
     * over the stored error code and name.
     */
    public static LinkedHashMap buildReportData(CacheResult cacheResult) {
        Exception exc = cacheResult.exception;
        LinkedHashMapPack linkedHashMapPack = new LinkedHashMapPack();
        if (exc != null) {
            linkedHashMapPack.put("error_code", ExceptionCode.getErrorCodeFromException(exc));
            linkedHashMapPack.put("exception_name", exc.getClass().getSimpleName());
            linkedHashMapPack.put("message", StringUtils.anonymizeMessage(exc.getMessage()));
        } else {
            linkedHashMapPack.put("error_code", cacheResult.getErrorCode());
            linkedHashMapPack.put("exception_name", cacheResult.exceptionName);
        }
        try {
            // An unparsable URL only omits the "domain" field; the timing fields are still
            // reported.
            linkedHashMapPack.put("domain", new URL(cacheResult.url).getHost());
        } catch (MalformedURLException e) {
            Logger2.warn("HaReportHelper", "report host MalformedURLException", e);
        }
        linkedHashMapPack.put("req_start_time", cacheResult.startTime);
        linkedHashMapPack.put("req_end_time", cacheResult.endTime);
        linkedHashMapPack.put("req_total_time", cacheResult.totalTime);
        return linkedHashMapPack.getAll();
    }

    public static String getNetworkType(Context context) {
        // Returns "NONE", "WIFI", "2G", "3G" or "4G"; Wi-Fi is checked before the cellular type so
        // a device on both reports WIFI.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return "NONE";
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return "NONE";
        }
        // 1 is the Wi-Fi network type; CONNECTING already counts as Wi-Fi.
        NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(1);
        if (networkInfo2 != null) {
            NetworkInfo.State state = networkInfo2.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return "WIFI";
            }
        }
        // The numeric values are the TelephonyManager network-type constants; unknown or newer
        // types fall to "NONE".
        switch (((TelephonyManager) context.getSystemService("phone")).getNetworkType()) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return "2G";
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";
            case 13:
                return "4G";
            default:
                return "NONE";
        }
    }

    /**
     * Returns null when the context is not set, the name is empty, or the service is not of the
     * requested class, instead of throwing ClassCastException.
     */
    public static <T> T getSystemService(String str, Class<T> cls) {
        Context context = fallbackContext;
        if (!TextUtils.isEmpty(str) && cls != null && context != null) {
            Object systemService = context.getSystemService(str);
            if (cls.isInstance(systemService)) {
                return cls.cast(systemService);
            }
        }
        return null;
    }

    /**
     * Only HTTPS URLs are accepted; any other scheme gives null, as does an empty URL.
     */
    public static HttpsURLConnection createGrsConnection(String str, Context context, String str2) {
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            URLConnection openConnection = new URL(str).openConnection();
            if (openConnection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
                try {
                    // The pinned socket factory wraps its setup failures in AssertionError, which
                    // propagates to the caller; only an IllegalArgumentException from these
                    // setters is tolerated.
                    httpsURLConnection.setSSLSocketFactory(getSslSocketFactory(context));
                    httpsURLConnection.setHostnameVerifier(PinnedSSLSocketFactory.hostnameVerifier);
                } catch (IllegalArgumentException unused) {
                    Logger2.warnMessage("URLConnectionHelper", "init https ssl socket failed.");
                }
                httpsURLConnection.setConnectTimeout(10000);
                httpsURLConnection.setReadTimeout(10000);
                String userAgent;
                if (context == null) {
                    userAgent = String.format(Locale.ROOT, StringUtils2.concat("NetworkKit-grs", "/%s"), getVersion());
                } else {
                    String packageName = context.getPackageName();
                    String str4 = "";
                    PackageManager packageManager = context.getPackageManager();
                    try {
                        // 16384 is PackageManager.MATCH_DISABLED_COMPONENTS
                        // (GET_DISABLED_COMPONENTS); a lookup failure leaves the app version as
                        // "".
                        str4 = packageManager.getPackageInfo(context.getPackageName(), 16384).versionName;
                    } catch (PackageManager.NameNotFoundException e3) {
                        Logger2.warn("AgentUtil", "", e3);
                    }
                    String str5 = Build.VERSION.RELEASE;
                    String str6 = Build.MODEL;
                    // Resulting format: "<package>/<app version> (Linux; Android <release>;
                    // <model>) NetworkKit-grs/<sdk version> <service name>".
                    userAgent = String.format(Locale.ROOT,
                            StringUtils2.concat(StringUtils2.newBuilder("%s/%s (Linux; Android %s; %s) "), "NetworkKit-grs", "/%s %s"),
                            packageName, str4, str5, str6, getVersion(),
                            TextUtils.isEmpty(str2) ? "no_service_name" : str2);
                }
                StringBuilder sb = new StringBuilder("request to grs server with a User-Agent header is:");
                sb.append(userAgent);
                Logger2.debug("URLConnectionHelper", sb.toString());
                httpsURLConnection.setRequestProperty("User-Agent", userAgent);
                return httpsURLConnection;
            }
            Logger2.warnMessage("URLConnectionHelper", "urlConnection is not an instance of HttpsURLConnection");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Encrypts with the keystore key named by the first argument and returns upper-case hex of IV
     * followed by ciphertext; decrypt expects exactly this layout.
     */
    public static String encrypt(String str, String str2) {
        byte[] bArr = new byte[0];
        try {
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE; no IV is passed, so the keystore generates a random
            // one for each call.
            instance.init(1, getOrCreateKey(str));
            byte[] doFinal = instance.doFinal(str2.getBytes("UTF-8"));
            byte[] iv = instance.getIV();
            // The 16-byte IV length is what decrypt relies on to split input at offset 16.
            if (iv == null || iv.length != 16) {
                logError("KeyStoreEncryptAndDecrypt", "IV is invalid.", true);
                return "";
            }
            // output layout: IV followed by the cipher text
            bArr = Arrays.copyOf(iv, iv.length + doFinal.length);
            System.arraycopy(doFinal, 0, bArr, iv.length, doFinal.length);
        } catch (RuntimeException unused) {
            logInfo("KeyStoreEncryptAndDecrypt", "RuntimeException", true);
        } catch (Exception unused2) {
            logError("KeyStoreEncryptAndDecrypt", "Encrypt exception", true);
        }
        StringBuffer stringBuffer = new StringBuffer();
        String str5 = null;
        // bArr is never null here, so any failure above produces "" (hex of an empty array) rather
        // than null.
        if (bArr != null) {
            int length = bArr.length;
            int i = 0;
            while (i < length) {
                // Masking with 255 turns signed bytes into 0..255, e.g. -1 becomes "FF"; single
                // digits get a leading zero so every byte is two characters.
                String hexString = Integer.toHexString(bArr[i] & 255);
                if (hexString.length() == 1) {
                    hexString = StringUtils2.concat("0", hexString);
                }
                stringBuffer.append(hexString.toUpperCase(Locale.ENGLISH));
                i++;
            }
            str5 = stringBuffer.toString();
        }
        return str5;
    }

    /**
     * Sends the download task, its content record and monitoring data as one JSON request; JSON
     * errors are reported back through the callback with code -1 instead of being thrown.
     */
    public static <T> void startFatDownload(Context context, AppDownloadTask appDownloadTask, ResponseCallback<T> responseCallback, Class<T> cls) {
        JSONObject jSONObject = new JSONObject();
        try {
            String json = AdJsonUtil.toJson(appDownloadTask);
            if (HiAdLog.isDebugEnabled()) {
                HiAdLog.debug("ApDnApi", "appDownload=" + json);
            }
            ContentRecord contentRecord = appDownloadTask.I();
            // A missing content record is routed through the same JSONException path so the caller
            // gets the failure callback.
            if (contentRecord == null) {
                HiAdLog.info("ApDnApi", "contentRecord is empty");
                throw new JSONException("contentRecord is empty");
            }
            String paramFromServer = contentRecord.getParamFromServer(context);
            jSONObject.put("paramFromServer", paramFromServer);
            if (HiAdLog.isDebugEnabled()) {
                StringBuilder sb = new StringBuilder("pfs:");
                sb.append(AdCommonUtils.maskSensitiveText(paramFromServer));
                HiAdLog.debug("ApDnApi", sb.toString());
            }
            String json2 = AdJsonUtil.toJson(contentRecord.getMonitors(context));
            jSONObject.put("monitor", json2);
            if (HiAdLog.isDebugEnabled()) {
                StringBuilder sb2 = new StringBuilder("monitors=");
                sb2.append(AdCommonUtils.maskSensitiveText(json2));
                HiAdLog.debug("ApDnApi", sb2.toString());
            }
            String json3 = AdJsonUtil.toJson(appDownloadTask.I());
            jSONObject.put("contentRecord", json3);
            StringBuilder sb3 = new StringBuilder();
            sb3.append("content:");
            sb3.append(AdCommonUtils.maskSensitiveText(json3));
            HiAdLog.info("ApDnApi", sb3.toString());
            jSONObject.put("content", json);
            AppDownloadService.getInstance(context).call("startFatDownloadApp", jSONObject.toString(), responseCallback, cls);
        } catch (JSONException unused) {
            HiAdLog.warn("ApDnApi", "startDownload JSONException");
            if (responseCallback != null) {
                ApiResponse2 apiResponse2 = new ApiResponse2();
                apiResponse2.code = -1;
                apiResponse2.message = "startDownload JSONException";
                responseCallback.onResponse("startFatDownloadApp", apiResponse2);
            }
        }
    }

    /**
     * Reverses encrypt: hex-decodes, takes the first 16 bytes as IV and decrypts the rest;
     * malformed input returns "".
     */
    public static String decrypt(String str, String str2) {
        byte[] bArr;
        if (str2 == null) {
            bArr = new byte[0];
        } else {
            int length = str2.length();
            // Odd length or any non-hex character makes the input invalid; lower-case hex is
            // accepted because of the upper-casing.
            if (length % 2 != 0) {
                bArr = new byte[0];
            } else {
                String upperCase = str2.toUpperCase(Locale.ENGLISH);
                boolean isHex = true;
                for (int i = 0; i < length; i++) {
                    char charAt = upperCase.charAt(i);
                    if (('0' > charAt || charAt > '9') && ('A' > charAt || charAt > 'F')) {
                        isHex = false;
                        break;
                    }
                }
                if (!isHex) {
                    bArr = new byte[0];
                } else {
                    byte[] bArr3 = new byte[(length / 2)];
                    byte[] bArr4 = new byte[2];
                    int i2 = 0;
                    for (int i3 = 0; i3 < bArr3.length; i3++) {
                        int i4 = i2 + 1;
                        bArr4[0] = (byte) upperCase.charAt(i2);
                        i2 = i4 + 1;
                        bArr4[1] = (byte) upperCase.charAt(i4);
                        // convert hex digit characters to their nibble values
                        for (int i5 = 0; i5 < 2; i5++) {
                            if (65 > bArr4[i5] || bArr4[i5] > 70) {
                                // Digits map by subtracting '0' (48) and letters A to F by
                                // subtracting 55, e.g. 'C' (67) becomes 12.
                                bArr4[i5] = (byte) (bArr4[i5] - 48);
                            } else {
                                bArr4[i5] = (byte) (bArr4[i5] - 55);
                            }
                        }
                        // Two nibbles form one byte, e.g. "3F" gives 0x3F.
                        bArr3[i3] = (byte) ((bArr4[0] << 4) | bArr4[1]);
                    }
                    bArr = bArr3;
                }
            }
        }
        // Input must hold the 16-byte IV plus at least one ciphertext byte; a bare IV or empty
        // input is rejected here.
        if (bArr.length <= 16) {
            logError("KeyStoreEncryptAndDecrypt", "Decrypt source data is invalid.", true);
            return "";
        }
        byte[] bArr5 = new byte[0];
        try {
            SecretKey orCreateKey = getOrCreateKey(str);
            byte[] copyOf = Arrays.copyOf(bArr, 16);
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS7Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            instance.init(2, orCreateKey, new IvParameterSpec(copyOf));
            bArr5 = instance.doFinal(bArr, 16, bArr.length - 16);
        } catch (RuntimeException unused) {
            logInfo("KeyStoreEncryptAndDecrypt", "RuntimeException", true);
        } catch (Exception unused2) {
            logError("KeyStoreEncryptAndDecrypt", "Decrypt exception", true);
        }
        // A decryption failure leaves the output empty, so the caller receives "" in that case
        // too.
        try {
            return new String(bArr5, "UTF-8");
        } catch (UnsupportedEncodingException unused3) {
            logInfo("KeyStoreEncryptAndDecrypt", "unreachable UnsupportedEncodingException", true);
            return "";
        }
    }

    /**
     * When the app info has no permission list, a loading dialog is shown while the permissions
     * are fetched; otherwise the permission dialog is shown directly.
     */
    public static void showPermissionDialog(Context context, AppInfo appInfo, Callback callback) {
        HiAdLog.info("AppPermissionsDialog", "show, context:" + context);
        if (HashUtil.isEmpty(appInfo.getPermissions())) {
            HiAdLog.info("AppPermissionsDialog", "permissions is empty");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(LayoutInflater.from(context).inflate(R.layout.hiad_loading_dialog_content, null));
            AlertDialog create = builder.create();
            if (!(context instanceof Activity)) {
                // 2003 is TYPE_SYSTEM_ALERT, needed because a dialog from a non-Activity context
                // has no window token of its own.
                create.getWindow().setType(2003);
            }
            create.show();
            new PermissionRequester(context, new PermissionDialogCallback(create, context, appInfo, callback)).loadPermissions(appInfo);
            return;
        }
        buildPermissionDialog(context, appInfo, callback);
    }

    /**
     * Every value is read with getString, so any non-string entry in the preferences makes this
     * throw ClassCastException.
     */
    public static Map<String, String> getAllStrings(SharedPreferences sharedPreferences) {
        Set<String> keys = sharedPreferences.getAll().keySet();
        Map<String, String> map = new HashMap<>(keys.size());
        for (String key : keys) {
            map.put(key, sharedPreferences.getString(key, ""));
        }
        return map;
    }

    /**
     * The parameter types and arguments must both be null or have equal length; a mismatch throws,
     * while lookup and call failures are logged and return null.
     */
    public static Object invokeStaticFun(Class cls, String str, Class[] clsArr, Object[] objArr) throws Exception {
        if (cls == null) {
            throw new ClassNotFoundException("class is null in staticFun");
        }
        if (clsArr == null) {
            if (objArr != null) {
                throw new ClassNotFoundException("paramsType is null, but params is not null");
            }
        } else {
            if (objArr == null) {
                throw new ClassNotFoundException("paramsType or params should be same");
            }
            if (clsArr.length != objArr.length) {
                StringBuilder sb = new StringBuilder();
                sb.append("paramsType len:");
                sb.append(clsArr.length);
                sb.append(" should equal params.len:");
                sb.append(objArr.length);
                throw new ClassNotFoundException(sb.toString());
            }
        }
        try {
            Method method = cls.getMethod(str, clsArr);
            try {
                // A null receiver means only static methods can be called.
                return method.invoke(null, objArr);
            } catch (IllegalAccessException e) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("IllegalAccessException");
                sb2.append(e.getClass().getSimpleName());
                logWarn("HwInvoke", sb2.toString(), true);
                return null;
            } catch (IllegalArgumentException e2) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("IllegalArgumentException");
                sb3.append(e2.getClass().getSimpleName());
                logWarn("HwInvoke", sb3.toString(), true);
                return null;
            } catch (InvocationTargetException e3) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("InvocationTargetException");
                sb4.append(e3.getClass().getSimpleName());
                logWarn("HwInvoke", sb4.toString(), true);
                return null;
            }
        } catch (NoSuchMethodException e4) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("NoSuchMethodException");
            sb5.append(e4.getClass().getSimpleName());
            logWarn("HwInvoke", sb5.toString(), true);
        } catch (Exception e5) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("Exception");
            sb6.append(e5.getClass().getSimpleName());
            logWarn("HwInvoke", sb6.toString(), true);
        }
        return null;
    }

    /**
     * A configured channel is cached in the shared config and reused; otherwise the CHANNEL
     * manifest meta-data is read once.
     */
    public static String getChannel(Context context, String str, String str2) {
        invokeCallback(str, str2);
        if (!TextUtils.isEmpty("")) {
            invokeCallback(str, str2);
            return "";
        }
        AnalyticsConfig configInfo = CallbackRegistry.getInstance().config;
        if (TextUtils.isEmpty(configInfo.channel)) {
            String str3 = "Unknown";
            try {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                // 128 is PackageManager.GET_META_DATA; without it metaData is null.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
                if (!(applicationInfo == null || applicationInfo.metaData == null)) {
                    Object obj = applicationInfo.metaData.get("CHANNEL");
                    if (obj != null) {
                        str3 = obj.toString();
                        // Values over 256 characters are replaced by "Unknown".
                        if (str3.length() > 256) {
                            str3 = "Unknown";
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                AppLog.warn("HianalyticsSDK", "getChannel(): The packageName is not correct!");
                str3 = "Unknown";
            }
            // The channel is stored as "" if it fails the length check, and "" counts as unset, so
            // the lookup repeats on the next call.
            configInfo.channel = checkStringLength("channel", str3, 256) ? str3 : "";
        }
        return configInfo.channel;
    }

    /**
     * Hex-encodes the first i bytes; a non-positive or too large i means the whole array.
     */
    public static String byteArrayToHex(byte[] bArr, int i) {
        StringBuffer stringBuffer = new StringBuffer();
        if (bArr == null) {
            return null;
        }
        if (i <= 0 || i > bArr.length) {
            i = bArr.length;
        }
        for (int i2 = 0; i2 < i; i2++) {
            String hexString = Integer.toHexString(bArr[i2] & 255);
            if (hexString.length() == 1) {
                hexString = StringUtils2.concat("0", hexString);
            }
            stringBuffer.append(hexString.toUpperCase(Locale.ENGLISH));
        }
        return stringBuffer.toString();
    }

    public static void logInfo(String str, String str2, boolean z) {
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append("HwID_AUTH_SDK_log[5.0.5.300]");
            sb.append(str2);
            Log.i(str, sb.toString());
        }
    }

    public static void signOutSuccess(ResultCallback<SignOutResult> callback) {
        logInfo("HuaweiIdOAuthService", "setSuccessResultCallBack start.", true);
        ResultStatus status = new ResultStatus(200, "Sign Out Success");
        status.success = true;
        callback.onResult(new SignOutResult(status));
    }

    /**
     * Reuses the keystore entry with this alias or creates an AES-256 CBC/PKCS7 key under it;
     * returns null on any failure, which then fails the cipher init of the caller. Requires API
     * 23.
     */
    @TargetApi(23)
    public static SecretKey getOrCreateKey(String str) {
        SecretKey secretKey = null;
        try {
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            instance.load(null);
            Key key = instance.getKey(str, null);
            if (key != null && key instanceof SecretKey) {
                secretKey = (SecretKey) key;
            } else {
                KeyGenerator instance2 = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                // Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT; the block mode and padding must
                // match the "AES/CBC/PKCS7Padding" transformation used by encrypt and decrypt.
                instance2.init(new KeyGenParameterSpec.Builder(str, 3).setBlockModes(new String[]{"CBC"}).setEncryptionPaddings(new String[]{"PKCS7Padding"}).setKeySize(256).build());
                secretKey = instance2.generateKey();
            }
        } catch (RuntimeException unused) {
            logInfo("KeyStoreEncryptAndDecrypt", "RuntimeException", true);
        } catch (Exception unused2) {
            logError("KeyStoreEncryptAndDecrypt", "Generate key exception ", true);
        }
        return secretKey;
    }

    /**
     * Writes the record at index i, replacing any record already there; the exception is logged
     * and rethrown.
     */
    public static void putDnsRecord(JSONArray jSONArray, int i, String str, String str2, long j) throws JSONException {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", str);
            jSONObject.put("value", str2);
            jSONObject.put("ttl", j);
            jSONArray.put(i, jSONObject);
        } catch (JSONException e) {
            Logger2.warn("DNKeeperCallable", "JSONException", e);
            throw e;
        }
    }

    public static void signOutFail(ResultCallback<SignOutResult> callback) {
        logInfo("HuaweiIdOAuthService", "setErrorResultCallBack start.", true);
        ResultStatus status = new ResultStatus(404, "Sign Out Fail");
        status.success = false;
        callback.onResult(new SignOutResult(status));
    }

    /**
     * Connection shutdown gets its own code; everything else uses the shared mapping.
     */
    public static int getErrorCode(Exception exc) {
        if (exc instanceof ConnectionShutdownException) {
            return 110218;
        }
        return ExceptionCode.getErrorCodeFromException(exc);
    }

    public static boolean isDnsResultEmpty(DnsResult dnsResult) {
        return dnsResult == null || dnsResult.addressList.isEmpty();
    }

    public static List<String> getValues(ServiceResponse response) {
        if (response == null) {
            return null;
        }
        ResponsePayload payload = response.payload;
        if (payload == null) {
            return null;
        }
        PayloadSection section = payload.section;
        if (section != null) {
            PayloadSection.Entry entry = section.getEntry();
            if (entry != null) {
                return ((ListEntry) entry).values;
            }
        }
        return null;
    }

    /**
     * Replaces the whole address list with a single entry holding this value; an empty value
     * leaves the result unchanged.
     */
    public static DnsResult withAddress(DnsResult dnsResult, String str) {
        if (TextUtils.isEmpty(str)) {
            return dnsResult;
        }
        List<DnsResult.Address> list = new ArrayList<>();
        DnsResult.Address.AddressBuilder builder = new DnsResult.Address.AddressBuilder();
        builder.value = str;
        list.add(builder.build());
        dnsResult.addressList = list;
        return dnsResult;
    }

    /**
     * Copies a parameterized type into the SDK's own implementation so the equality of the result
     * does not depend on the platform implementation; other types are returned as given.
     */
    public static Type canonicalize(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return $Gson$Types.newParameterizedTypeWithOwner(parameterizedType.getOwnerType(), parameterizedType.getRawType(), parameterizedType.getActualTypeArguments());
        }
        return type;
    }

    /**
     * Falls back to the absolute path if canonical resolution fails; null input gives null.
     */
    public static String getCanonicalPathSafe(File file) {
        if (file == null) {
            return null;
        }
        try {
            return file.getCanonicalPath();
        } catch (IOException unused) {
            LogHelper.info("FileUtils", "CanonicalPath is not avaliable.");
            return file.getAbsolutePath();
        }
    }

    /**
     * Returns -1 for null or unparsable text, so -1 cannot be told apart from a genuine "-1".
     */
    public static int parseIntSafe(String str) {
        int i;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            StringUtils2.logException(e, StringUtils2.newBuilder("paseInt error "), "CloudSettings-Util");
            i = -1;
        }
        return i;
    }

    public static void logDebug(String str, String str2, boolean z) {
        String str3 = "HwID_AUTH_SDK_log[5.0.5.300]";
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append(str3);
            sb.append(str2);
            Log.d(str, sb.toString());
        }
    }

    /**
     * A null serializer, tag or text writes nothing, so optional fields are simply skipped.
     */
    public static void writeXmlTag(XmlSerializer xmlSerializer, String str, String str2) throws IllegalArgumentException, IllegalStateException, IOException {
        if (str2 != null && xmlSerializer != null && str != null) {
            xmlSerializer.startTag(null, str);
            xmlSerializer.text(str2);
            xmlSerializer.endTag(null, str);
        }
    }

    /**
     * The named method of the vendor layout params class is called with 4096 and then 8192; on
     * devices without the class the error is only logged.
     */
    public static void invokeScreenShotFlag(Window window, String str) {
        try {
            logInfo("ScreenShotUtils", "invokeScreenShot flags==".concat(String.valueOf(str)), true);
            WindowManager.LayoutParams attributes = window.getAttributes();
            Class<?> cls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Object newInstance = cls.getDeclaredConstructor(new Class[]{WindowManager.LayoutParams.class}).newInstance(new Object[]{attributes});
            Method method = cls.getMethod(str, new Class[]{Integer.TYPE});
            method.invoke(newInstance, new Object[]{Integer.valueOf(4096)});
            method.invoke(newInstance, new Object[]{Integer.valueOf(8192)});
            window.clearFlags(0);
        } catch (NoClassDefFoundError e) {
            StringUtils2.logException(e, StringUtils2.newBuilder("NoClassDefFoundError--"), "ScreenShotUtils");
        } catch (ClassNotFoundException e2) {
            StringUtils2.logException(e2, StringUtils2.newBuilder("ClassNotFoundException--"), "ScreenShotUtils");
        } catch (NoSuchMethodException e3) {
            StringUtils2.logException(e3, StringUtils2.newBuilder("NoSuchMethodException--"), "ScreenShotUtils");
        } catch (IllegalAccessException e4) {
            StringUtils2.logException(e4, StringUtils2.newBuilder("IllegalAccessException--"), "ScreenShotUtils");
        } catch (InstantiationException e5) {
            StringUtils2.logException(e5, StringUtils2.newBuilder("InstantiationException--"), "ScreenShotUtils");
        } catch (InvocationTargetException e6) {
            StringUtils2.logException(e6, StringUtils2.newBuilder("InvocationTargetException--"), "ScreenShotUtils");
        } catch (Exception e7) {
            StringUtils2.logException(e7, StringUtils2.newBuilder("Exception--"), "ScreenShotUtils");
        }
    }

    /**
     * Input is always decoded as UTF-8 whatever the XML declaration says.
     */
    public static XmlPullParser parserXml(byte[] bArr) throws XmlPullParserException {
        XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
        newPullParser.setInput(new ByteArrayInputStream(bArr), "UTF-8");
        return newPullParser;
    }

    /**
     * Never throws; every failure, including errors, is logged and gives null.
     */
    public static Object invokeStaticFunByName(String str, String str2, Class[] clsArr, Object[] objArr) {
        try {
            return invokeStaticFun(Class.forName(str), str2, clsArr, objArr);
        } catch (ClassNotFoundException e) {
            StringBuilder sb = new StringBuilder();
            sb.append("ClassNotFoundException");
            sb.append(e.getClass().getSimpleName());
            logWarn("HwInvoke", sb.toString(), true);
        } catch (Exception e2) {
            StringBuilder sb = new StringBuilder();
            sb.append("Exception");
            sb.append(e2.getClass().getSimpleName());
            logWarn("HwInvoke", sb.toString(), true);
        } catch (Throwable th) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Throwable");
            sb2.append(th.getClass().getSimpleName());
            logWarn("HwInvoke", sb2.toString(), true);
        }
        return null;
    }

    /**
     * Resolves a type variable against the concrete type being inspected, following chains such as
     * T resolving to U, and recursing into parameterized types.
     */
    public static Type resolveTypeVariable(Type type, Class<?> cls, Type type2) {
        while (type2 instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) type2;
            GenericDeclaration genericDeclaration = typeVariable.getGenericDeclaration();
            Class cls2 = genericDeclaration instanceof Class ? (Class) genericDeclaration : null;
            Type resolved = typeVariable;
            if (cls2 != null) {
                Type supertype = getGenericSupertype(type, cls, cls2);
                if (supertype instanceof ParameterizedType) {
                    // The variable's position among its declaring class's parameters selects the
                    // matching actual argument.
                    int indexOf = Arrays.asList(cls2.getTypeParameters()).indexOf(typeVariable);
                    if (indexOf >= 0) {
                        resolved = ((ParameterizedType) supertype).getActualTypeArguments()[indexOf];
                    } else {
                        throw new NoSuchElementException();
                    }
                }
            }
            // No progress means the variable cannot be resolved any further, so it is returned as
            // is and the loop ends.
            if (resolved == typeVariable) {
                return resolved;
            }
            type2 = resolved;
        }
        if (type2 instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type2;
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            boolean z2 = false;
            for (int i = 0; i < actualTypeArguments.length; i++) {
                Type resolvedArgument = resolveTypeVariable(type, cls, actualTypeArguments[i]);
                if (resolvedArgument != actualTypeArguments[i]) {
                    if (!z2) {
                        // The argument array is copied only on the first change, so an unchanged
                        // type returns the original instance.
                        actualTypeArguments = (Type[]) actualTypeArguments.clone();
                        z2 = true;
                    }
                    actualTypeArguments[i] = resolvedArgument;
                }
            }
            return z2 ? $Gson$Types.newParameterizedTypeWithOwner(null, parameterizedType.getRawType(), actualTypeArguments) : parameterizedType;
        }
        return type2;
    }

    /**
     * Finds the generic form in which cls extends or implements cls2, searching interfaces then
     * the superclass chain; returns cls2 itself if it is not found.
     */
    public static Type getGenericSupertype(Type type, Class<?> cls, Class<?> cls2) {
        if (cls2 == cls) {
            return type;
        }
        if (cls2.isInterface()) {
            Class<?>[] interfaces = cls.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                if (interfaces[i] == cls2) {
                    return cls.getGenericInterfaces()[i];
                }
                if (cls2.isAssignableFrom(interfaces[i])) {
                    return getGenericSupertype(cls.getGenericInterfaces()[i], interfaces[i], cls2);
                }
            }
        }
        if (!cls.isInterface()) {
            while (cls != Object.class) {
                Class<?> superclass = cls.getSuperclass();
                if (superclass == cls2) {
                    return cls.getGenericSuperclass();
                }
                if (cls2.isAssignableFrom(superclass)) {
                    return getGenericSupertype(cls.getGenericSuperclass(), superclass, cls2);
                }
                cls = superclass;
            }
        }
        return cls2;
    }

    /**
     * Same contract as invokeStaticFun but every validation failure is a ConfigException.
     */
    public static Object invokeStaticFunction(Class cls, String str, Class[] clsArr, Object[] objArr) throws ConfigException {
        if (cls == null) {
            throw new ConfigException("class is null in invokeStaticFun");
        }
        if (clsArr == null) {
            if (objArr != null) {
                throw new ConfigException("paramsType is null, but params is not null");
            }
        } else {
            if (objArr == null) {
                throw new ConfigException("paramsType or params should be same");
            }
            if (clsArr.length != objArr.length) {
                StringBuilder sb = new StringBuilder();
                sb.append("paramsType len:");
                sb.append(clsArr.length);
                sb.append(" should equal params.len:");
                sb.append(objArr.length);
                throw new ConfigException(sb.toString());
            }
        }
        try {
            Method method = cls.getMethod(str, clsArr);
            String message = "invokeStaticFun(): Invocation Target Exception!";
            try {
                return method.invoke(null, objArr);
            } catch (IllegalAccessException unused) {
                message = "invokeStaticFun(): method invoke Exception!";
            } catch (IllegalArgumentException unused2) {
                message = "invokeStaticFun(): Illegal Argument!";
            } catch (InvocationTargetException unused3) {
                // keeps the invocation target message
            }
            AppLog.warn("globalStreamUtil", message);
            return null;
        } catch (NoSuchMethodException unused4) {
            AppLog.warn("globalStreamUtil", "invokeStaticFun(): cls.getMethod(),No Such Method !");
        }
        return null;
    }

    /**
     * Maps an internal code to a reported error code; any code not listed gives 5.
     */
    public static int mapErrorCode(int i) {
        if (i == 1) {
            return 6999;
        }
        if (i == 3) {
            return 2999;
        }
        if (i == 12) {
            return 1999;
        }
        if (i == 60) {
            return 4999;
        }
        if (i == 7) {
            return 3999;
        }
        return i != 8 ? 5 : 999;
    }

    public static int updateData(Context context, ContentValues contentValues) {
        try {
            // The command is chosen by the "pps_inner_command" value; a missing value fails with
            // NullPointerException and, like any failure, returns 0.
            return ProviderCommand.fromCode(contentValues.getAsInteger("pps_inner_command").intValue()).execute(context, contentValues);
        } catch (RuntimeException e) {
            StringUtils2.appendAndLog(new StringBuilder(), "update ", e, "AppDataCollectionProvider");
            return 0;
        } catch (Throwable th) {
            StringUtils2.logException(th, StringUtils2.newBuilder("update ex: "), "AppDataCollectionProvider");
            return 0;
        }
    }

    /**
     * Returns null when the SDK context is not set; every preference helper below then does
     * nothing or returns its default.
     */
    public static SharedPreferences getSharedPreferences(String str) {
        Context context = getSdkContext();
        if (context != null) {
            return context.getSharedPreferences(getSpName(context, str), 0);
        }
        AppLog.error("HiAnalyticsSharedPreference", "getSPName : context is null");
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T convertResponse(String str, Class<T> cls) {
        // Null or String returns the raw text; primitive classes are rejected because the JSON
        // conversion works with objects.
        if (cls != null && cls != String.class) {
            if (cls.isPrimitive()) {
                String str2 = "Response type: " + cls + " not supported!";
                HiAdLog.warn("RemoteCallUtil", str2);
                throw new IllegalArgumentException(str2);
            }
            return AdJsonUtil.fromJson(str, cls, new Class[0]);
        }
        return (T) str;
    }

    public static String getVersion() {
        return "4.0.18.300";
    }

    /**
     * Setup failures of the pinned socket factory are turned into AssertionError, so they are not
     * caught as ordinary exceptions.
     */
    public static SSLSocketFactory getSslSocketFactory(Context context) {
        try {
            return PinnedSSLSocketFactory.getInstance(context, "grs_sp.bks");
        } catch (IOException e) {
            throw new AssertionError(e);
        } catch (CertificateException e2) {
            throw new AssertionError(e2);
        } catch (NoSuchAlgorithmException e3) {
            throw new AssertionError(e3);
        } catch (IllegalAccessException e4) {
            throw new AssertionError(e4);
        } catch (KeyStoreException e5) {
            throw new AssertionError(e5);
        } catch (KeyManagementException e6) {
            throw new AssertionError(e6);
        }
    }

    public static <T> void syncAgreementStatus(Context context, int i, String str, Class<T> cls) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("ag_protocol_status", i);
            jSONObject.put("download_app_package", str);
            AgreementService.getInstance(context).sendRequest("syncAgProtocolStatus", jSONObject.toString(), cls);
        } catch (JSONException unused) {
            HiAdLog.warn("ApDnApi", "syncAgProcolAgreeStatus JSONException");
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException unused) {
            AppLog.warn("globalStreamUtil", "closeQuietly(): Exception when closing the closeable!");
        }
    }

    /**
     * Deletes the files inside a directory tree; directories themselves, including the one passed
     * in, are left in place, only their files are removed.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                if (!file.delete()) {
                    AppLog.warn("HianalyticsSDK", "remover file fail!");
                }
                return;
            }
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                AppLog.warn("HianalyticsSDK", "not have file remove!");
                return;
            }
            for (File file2 : listFiles) {
                if (file2.isDirectory()) {
                    deleteRecursively(file2);
                } else if (!file2.delete()) {
                    AppLog.error("HianalyticsSDK", "remover file fail!");
                }
            }
        }
    }

    public static void removeSpData(String str, String str2) {
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        if (sharedPreferences != null && sharedPreferences.contains(str2)) {
            StringBuilder sb = new StringBuilder();
            sb.append("begin remove data! spKey:");
            sb.append(str2);
            AppLog.info("HiAnalyticsSharedPreference", sb.toString());
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.remove(str2);
            edit.commit();
        }
    }

    public static void putSpLong(String str, String str2, long j) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            AppLog.error("HiAnalyticsSharedPreference", "spName is empty,or spKey is empty");
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong(str2, j);
            edit.commit();
        }
    }

    /**
     * Clears both the stat and cached stores under one lock; z clears everything, otherwise only
     * the entry for this tag.
     */
    @SuppressLint({"ApplySharedPref"})
    public static void clearEventData(String str, boolean z) {
        synchronized (EmptyMarker.class) {
            StringBuilder sb = new StringBuilder();
            sb.append("clear data file : eventTag : ");
            sb.append(str);
            AppLog.info("HiAnalyticsSharedPreference", sb.toString());
            SharedPreferences sharedPreferences = getSharedPreferences("stat_v2_1");
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (z) {
                    edit.clear();
                } else {
                    edit.remove(str);
                }
                edit.commit();
            }
            SharedPreferences sharedPreferences2 = getSharedPreferences("cached_v2_1");
            if (sharedPreferences2 != null) {
                SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                if (z) {
                    edit2.clear();
                } else {
                    edit2.remove(str);
                }
                edit2.commit();
            }
        }
    }

    public static boolean hasPermission(Context context, String str) {
        // 0 is PackageManager.PERMISSION_GRANTED; a null context counts as not granted.
        return context != null && context.checkPermission(str, android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    /**
     * Measures the XML file behind the named preferences; a missing file has length 0 and so never
     * counts as exceeded.
     */
    public static boolean isFileSizeExceeded(Context context, String str, int i) {
        long length = getSpFile(context, str).length();
        StringBuilder sb = new StringBuilder();
        sb.append("check file size : ");
        sb.append(length);
        sb.append(" limitedSize : ");
        sb.append(i);
        AppLog.info("HiAnalyticsSharedPreference", sb.toString());
        return length > ((long) i);
    }

    public static boolean isDownloadFileValid(DownloadTask downloadTask, String str) {
        File file = new File(str);
        if (!AdCommonUtils.isNonEmptyFile(file)) {
            HiAdLog.warn("DownloadUtil", "isFileValid - dst file not exist");
            return false;
        } else if (AdCommonUtils.verifySha256(downloadTask.d(), file)) {
            return true;
        } else {
            HiAdLog.warn("DownloadUtil", "isFileValid - dst file not valid");
            return false;
        }
    }

    /**
     * True only for non-empty text of at most i characters.
     */
    public static boolean checkStringLength(String str, String str2, int i) {
        StringBuilder sb;
        String str3;
        if (TextUtils.isEmpty(str2)) {
            sb = new StringBuilder();
            str3 = "checkString() Parameter is empty : ";
        } else if (str2.length() <= i) {
            return true;
        } else {
            sb = new StringBuilder();
            str3 = "checkString() Failure of parameter length check! Parameter:";
        }
        sb.append(str3);
        sb.append(str);
        AppLog.warn("HianalyticsSDK", sb.toString());
        return false;
    }

    public static long getSpLong(String str, String str2, long j) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            AppLog.error("HiAnalyticsSharedPreference", "spName is empty,or spKey is empty");
            return j;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(str2, j);
        }
        return j;
    }

    public static File getSpFile(Context context, String str) {
        String spName = getSpName(context, str);
        StringBuilder sb = new StringBuilder();
        sb.append(spName);
        sb.append(".xml");
        // The preferences file lives in shared_prefs next to the files directory, hence the "../"
        // path.
        return new File(context.getFilesDir(), StringUtils2.concat("../shared_prefs/", sb.toString()));
    }

    public static void buildPermissionDialog(Context context, AppInfo appInfo, Callback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        if (callback != null) {
            builder.setPositiveButton(R.string.hiad_dialog_accept, new PermissionClickListener(callback));
            // Without a callback there is nothing to accept, so only a close button is shown.
            builder.setNeutralButton(R.string.hiad_dialog_cancel, null);
        } else {
            builder.setNeutralButton(R.string.hiad_dialog_close, null);
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.hiad_permission_dialog_cotent, null);
        TextView textView = (TextView) inflate.findViewById(R.id.hiad_permissions_dialog_content_title_tv);
        Resources resources = context.getResources();
        int i = R.string.hiad_permission_dialog_title;
        Object[] objArr = new Object[1];
        objArr[0] = appInfo.getAppName();
        textView.setText(resources.getString(i, objArr));
        ListView listView = (ListView) inflate.findViewById(R.id.hiad_permissions_dialog_content_lv);
        listView.setAdapter(new PermissionListAdapter(context, appInfo.getPermissions()));
        builder.setView(inflate);
        AlertDialog create = builder.create();
        if (!(context instanceof Activity)) {
            create.getWindow().setType(2003);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("show, time:");
        sb.append(System.currentTimeMillis());
        HiAdLog.debug("AppPermissionsDialog", sb.toString());
        create.show();
    }

    public static void putSpString(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            AppLog.error("HiAnalyticsSharedPreference", "spName is empty,or spKey is empty");
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(str2, str3);
            edit.commit();
        }
    }

    public static String getSystemProperty(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        String value = getSystemPropertyByClass("android.os.SystemProperties", str, str2);
        // The vendor property class is consulted only when the standard one yields empty.
        return TextUtils.isEmpty(value) ? getSystemPropertyByClass("com.huawei.android.os.SystemPropertiesEx", str, str2) : value;
    }

    public static String getSpString(String str, String str2, String str3) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            AppLog.error("HiAnalyticsSharedPreference", "spName is empty,or spKey is empty");
            return str3;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(str);
        if (sharedPreferences != null) {
            return sharedPreferences.getString(str2, str3);
        }
        return str3;
    }

    public static boolean dispatchCallback(String str, String str2) {
        invokeCallback(str, str2);
        return true;
    }

    public static void invokeCallback(String str, String str2) {
        // An unknown instance tag is ignored.
        InstConfig instConfig = CallbackRegistry.getInstance().getInstConfig(str);
        if (instConfig != null) {
            instConfig.getConfig(str2);
        }
    }
}
