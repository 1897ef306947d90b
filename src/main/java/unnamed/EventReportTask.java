/*
 * Builds one encrypted upload request for a batch of events and sends it, or hands the batch to a
 * resend task. For "preins" batches whose shared config has no server URLs, run() may first fetch
 * upload URLs and store them in the config and preferences. It then creates or renews the work key
 * in the shared KeyCache from KeyCacheManager. Next it assembles a ResourceEntry from HeaderData,
 * CommonProperties, DeviceInfo2 and the events, encrypts the event body and passes the compressed
 * payload to HttpSender. For a non-empty batch, success removes the stored backup for this tag,
 * type and request id, and failure submits a SendDataTask with a copy of the events.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReportTask implements CommonCallback {
    /**
     * Identifies this batch in logs and in the upload header, and forms part of the cache key used
     * to record the request and later remove its backup copy.
     */
    public String requestId = "";
    public Context context;
    /**
     * Batch to upload; when a key is available, run() reads events.get(0) without a check, so the
     * list must then hold at least one event.
     */
    public List<EventLoader> events;
    /**
     * A channel is looked up only for "oper", "maint", "diffprivacy" and "preins"; "preins" also
     * enables server URL discovery.
     */
    public String type;
    /**
     * Set to the HttpSender singleton in the constructor, and run() casts it back to HttpSender to
     * send.
     */
    public Sender sender;
    public String tag;
    public String extraValue;

    /**
     * Stores the arguments as given, with no validation, and takes the HttpSender singleton as the
     * sender.
     */
    public EventReportTask(Context context, List<EventLoader> events, String type, String tag, String extraValue, String requestId) {
        this.context = context;
        this.events = events;
        this.type = type;
        this.sender = HttpSender.getInstance();
        this.tag = tag;
        this.extraValue = extraValue;
        this.requestId = requestId;
    }

    /**
     * Runs every stage in order on the calling thread: optional URL discovery, key preparation,
     * payload assembly, send, then cleanup or fallback.
     */
    @Override
    public void run() {
        String error;
        AppLog.infoFormat("HiAnalytics/event", StringUtils2.builder(" begin to send event data TYPE : %s, TAG : %s ,reqID:").append(this.requestId).toString(), this.type, this.tag);
        // Discovery runs only when the type is "preins" and the config's serverUrls array is
        // empty; other batches go straight to key preparation.
        if ("preins".equals(this.type) && ((String[]) CallbackRegistry.getInstance().config.serverUrls.clone()).length == 0) {
            AppLog.info("HiAnalytics/event", StringUtils2.builder("upload url now : preins ,reqID:").append(this.requestId).toString());
            Context context = this.context;
            // needsUrlRefresh is the switch: when it is false, discovery is skipped with a warning
            // and the batch continues with no URLs fetched.
            if (CallbackRegistry.getInstance().config.needsUrlRefresh) {
                List<String> serverUrls = ServerUrlProvider.getServerUrls(context);
                // Registers the primary address endpoint, built from each base server URL, under
                // "pre_report_url_tag"; the backup endpoint is registered only if this one answers
                // 404.
                ReportManager2.getInstance().init("pre_report_url_tag", NetworkUtils.buildUrls(serverUrls, "{url}/getServerInfoWithBackup"));
                String custVersion = SdkUtils.getSystemProperty("ro.product.CustCVersion", "");
                AppLog.infoFormat("HiAnalytics/event", "cust version: %s", custVersion);
                // The address request is sent only when the cust version property is non-empty,
                // and that value becomes the request's "isoCode" field.
                if (!TextUtils.isEmpty(custVersion)) {
                    try {
                        JSONObject request = new JSONObject();
                        request.put("isoCode", custVersion);
                        byte[] bytes = request.toString().getBytes("UTF-8");
                        HttpResponse2 report = ReportManager2.getInstance().report(bytes, null, "pre_report_url_tag");
                        // A 404 triggers exactly one retry of the same bytes against the
                        // "/getServerInfo" variant; any other status goes straight to parsing.
                        if (report.statusCode == 404) {
                            AppLog.info("ServerAddrGetTask", "second time to get the pro address");
                            ReportManager2.getInstance().init("pre_report_backup_url_tag", NetworkUtils.buildUrls(serverUrls, "{url}/getServerInfo"));
                            report = ReportManager2.getInstance().report(bytes, null, "pre_report_backup_url_tag");
                        }
                        // A body that is not valid JSON throws JSONException, which is caught
                        // below and leaves the config and preferences unchanged.
                        JSONObject response = new JSONObject(report.body);
                        AppLog.infoFormat("HiAnalytics/event", "get server add response err code: %s", response.optString("resultcode", "-100"));
                        List<String> uploadUrls = new ArrayList<>();
                        JSONArray urlArray;
                        // Two response shapes are accepted: a "serverUrls" array, where every
                        // entry that passes UrlValidator becomes an upload URL, or a single
                        // "serverUrl" string.
                        if (response.has("serverUrls")) {
                            urlArray = response.optJSONArray("serverUrls");
                            if (urlArray != null) {
                                int length = urlArray.length();
                                for (int i = 0; i < length; i++) {
                                    String url = urlArray.optString(i, "");
                                    if (UrlValidator.isValid(url)) {
                                        // Substitutes the base into the template, so a base X
                                        // gives X/common/hmshioperbatch.
                                        uploadUrls.add("{url}/common/hmshioperbatch".replace("{url}", url));
                                    }
                                }
                            }
                        } else {
                            String url = response.optString("serverUrl", "");
                            if (UrlValidator.isValid(url)) {
                                uploadUrls.add("{url}/common/hmshioperbatch".replace("{url}", url));
                            }
                            // In the single-URL case, urlArray holds that one string whether or
                            // not it passed validation, and urlArray is what gets persisted.
                            urlArray = new JSONArray();
                            urlArray.put(url);
                        }
                        String[] urls = (String[]) uploadUrls.toArray(new String[uploadUrls.size()]);
                        // Nothing is stored unless at least one URL was validated; urlArray is
                        // null only when "serverUrls" exists but is not an array.
                        if (urls.length <= 0 || urlArray == null) {
                            AppLog.warn("HiAnalytics/event", "ServerAddrGetTask() No access to preloaded URL");
                        } else {
                            // Puts the URLs in the shared config and turns the refresh switch off,
                            // so later batches skip discovery.
                            CallbackRegistry.getInstance().config.setServerUrls(urls);
                            CallbackRegistry.getInstance().config.needsUrlRefresh = false;
                            // Initialises "preload_url_tag" with the URLs, then persists the raw
                            // URL array and a timestamp under "global_v2".
                            ReportManager2.getInstance().init("preload_url_tag", urls);
                            SdkUtils.putSpString("global_v2", "upload_url", urlArray.toString());
                            SdkUtils.putSpLong("global_v2", "upload_url_time", System.currentTimeMillis());
                        }
                    } catch (JSONException e) {
                        error = "getUploadServerAddr(): JSON structure Exception!";
                        AppLog.warn("ServerAddrGetTask", error);
                    } catch (UnsupportedEncodingException e) {
                        error = "get server address Unsupported Encoding: UTF-8!";
                        AppLog.warn("ServerAddrGetTask", error);
                    }
                }
            } else {
                AppLog.warn("HiAnalytics/event", "ServerAddrGetTask() Not need RetrieveUploadUrl,URL is empty, But the switch is closed !");
            }
        }
        List<EventLoader> events = this.events;
        String type = this.type;
        String tag = this.tag;
        String extraValue = this.extraValue;
        String requestId = this.requestId;
        Context context = this.context;
        // KeyCache is a shared object, so a key created or renewed here is reused by later
        // batches.
        KeyCache keyCache = KeyCacheManager.getInstance().keyCache;
        long refreshTime = keyCache.refreshTime;
        InputStream stream = null;
        try {
            // A refreshTime of 0 means no key was ever prepared: the public key is read once from
            // the bundled asset, and a new work key is generated and encrypted with it.
            if (refreshTime == 0L) {
                AppLog.info("HiAnalytics/event", "first read pubKey from config");
                stream = context.getResources().getAssets().open("hianalytics_njjn");
                String publicKey = SdkUtils.readStreamToString(stream, 2048);
                // An empty public key leaves the cache untouched and nulls the local keyCache,
                // which skips header creation below.
                if (!TextUtils.isEmpty(publicKey)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String workKey = NetworkUtils.generateRandomHex16();
                    String encryptedWorkKey = NetworkUtils.rsaEncrypt2(publicKey, workKey);
                    // Recording the time makes the next batch take the renewal branch instead of
                    // reading the asset again.
                    keyCache.refreshTime = currentTimeMillis;
                    keyCache.workKey = workKey;
                    keyCache.publicKey = publicKey;
                    keyCache.encryptedWorkKey = encryptedWorkKey;
                } else {
                    AppLog.warn("HiAnalytics/event", "rsa publicKey is empty");
                    keyCache = null;
                }
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                // the work key is renewed every 12 hours
                if (currentTimeMillis - refreshTime > 43200000L) {
                    AppLog.info("HiAnalytics/event", "work key refresh");
                    String workKey = NetworkUtils.generateRandomHex16();
                    String encryptedWorkKey = NetworkUtils.rsaEncrypt2(keyCache.publicKey, workKey);
                    keyCache.refreshTime = currentTimeMillis;
                    keyCache.workKey = workKey;
                    keyCache.encryptedWorkKey = encryptedWorkKey;
                }
            }
        } catch (IOException e) {
            // An unreadable asset is handled like a missing key, and the batch continues without a
            // header.
            AppLog.warn("HiAnalytics/event", "read pubKey error,the file is corrupted");
            keyCache = null;
        } finally {
            // Runs on every path, including the renewal branch, where stream was never opened.
            SdkUtils.closeQuietly2(stream);
        }
        ResourceEntry resourceEntry;
        JSONObject evtExConfig;
        // With a key, the entry gets a header built below; without one, a bare ResourceEntry is
        // used and no extended config is loaded.
        if (keyCache != null) {
            resourceEntry = new ResourceEntry(keyCache.workKey, tag, type);
            // The first event's evtExHashCode alone selects the extended config for the whole
            // batch. It is a key into the "common_nc" preferences, whose JSON supplies "headerEx"
            // for the header and "commonEx" for the common properties.
            String hashCode = events.get(0).evtExHashCode;
            JSONObject headerEx;
            if (TextUtils.isEmpty(hashCode)) {
                AppLog.info("ReportDataHandle", "evtExHashCode is empty.this is old data");
                evtExConfig = null;
                headerEx = null;
            } else {
                String spString = SdkUtils.getSpString("common_nc", hashCode, "");
                if (!TextUtils.isEmpty(spString)) {
                    evtExConfig = null;
                    try {
                        // If parsing succeeds but "headerEx" is missing, evtExConfig stays set
                        // while headerEx becomes null, so "commonEx" can still be applied later.
                        evtExConfig = new JSONObject(spString);
                        headerEx = evtExConfig.getJSONObject("headerEx");
                    } catch (JSONException e) {
                        AppLog.warn("ReportDataHandle", "evtExConfig is error : nc_common sp ");
                        headerEx = null;
                    }
                } else {
                    AppLog.info("ReportDataHandle", StringUtils2.concat("nc_common SP : evtExConfig is empty,hashCode: ", hashCode));
                    evtExConfig = null;
                    headerEx = null;
                }
            }
            String encryptedKey = keyCache.encryptedWorkKey;
            HeaderData headerData = new HeaderData();
            headerData.encryptedKey = encryptedKey;
            InstConfig instConfig = CallbackRegistry.getInstance().getInstConfig(tag);
            // A non-empty appKey from the instance config wins; otherwise SdkUtils.getAppId()
            // supplies the app id.
            String appKey = instConfig != null ? instConfig.appKey : "";
            headerData.appId = TextUtils.isEmpty(appKey) ? SdkUtils.getAppId() : appKey;
            headerData.serviceTag = tag;
            headerData.requestId = requestId;
            headerData.headerEx = headerEx;
            // Wraps the type, so "oper" gives "hmshioperqrt".
            headerData.serviceId = new StringBuffer("hmshi").append(type).append("qrt").toString();
            ServiceBridge.getInstance().logVerbose(tag, type);
            String configUuid = CallbackRegistry.getInstance().config.uuid;
            try {
                // Receives a WrapperDelegate around headerData; a NoSuchAlgorithmException or
                // UnsatisfiedLinkError is only logged, and the header is attached regardless.
                NetworkUtils.generateHeadData(headerData.appId, configUuid, new WrapperFactory.WrapperDelegate(headerData));
            } catch (NoSuchAlgorithmException e) {
                error = "generateHeadData(): NoSuchAlgorithmException";
                AppLog.warn("HiAnalytics/event", error);
            } catch (UnsatisfiedLinkError e) {
                error = "generateHeadData(): UnsatisfiedLinkError";
                AppLog.warn("HiAnalytics/event", error);
            }
            resourceEntry.header = headerData;
        } else {
            resourceEntry = new ResourceEntry();
            evtExConfig = null;
        }
        CommonProperties commonProperties = new CommonProperties();
        Context bridgeContext = ServiceBridge.getInstance().context;
        NetworkUtils.dispatchMessage(tag, type);
        if (!TextUtils.isEmpty("")) {
            NetworkUtils.dispatchMessage(tag, type);
        } else {
            AppLog.info("HianalyticsSDK", "getAndroidId(): to getConfigByType()");
            NetworkUtils.dispatchMessage(tag, type);
        }
        Context idContext = ServiceBridge.getInstance().context;
        NetworkUtils.dispatchMessage(tag, type);
        ActionInfo actionInfo;
        if (!TextUtils.isEmpty("")) {
            actionInfo = new ActionInfo(IdentifierType.UDID, "");
        } else {
            NetworkUtils.dispatchMessage(tag, type);
            if (!TextUtils.isEmpty("")) {
                actionInfo = new ActionInfo(IdentifierType.IMEI, "");
            } else {
                // emuiVersion is read from the system property only while the cached value is
                // empty, and the same field is copied into DeviceInfo2 later.
                AnalyticsConfig configInfo = CallbackRegistry.getInstance().config;
                if (TextUtils.isEmpty(configInfo.emuiVersion)) {
                    configInfo.emuiVersion = SdkUtils.getSystemProperty("ro.build.version.emui", "");
                }
                boolean isEmui = !TextUtils.isEmpty(configInfo.emuiVersion);
                NetworkUtils.dispatchMessage(tag, type);
                if (!TextUtils.isEmpty("")) {
                    if (isEmui) {
                        actionInfo = new ActionInfo(IdentifierType.SN, "");
                    } else {
                        actionInfo = new ActionInfo(IdentifierType.UDID, HexCodec.encodeText(""));
                    }
                } else if (isEmui) {
                    NetworkUtils.dispatchMessage(tag, type);
                    NetworkUtils.dispatchMessage(tag, type);
                    NetworkUtils.dispatchMessage(tag, type);
                    actionInfo = new ActionInfo(IdentifierType.EMPTY, "");
                } else {
                    NetworkUtils.dispatchMessage(tag, type);
                    NetworkUtils.dispatchMessage(tag, type);
                    NetworkUtils.dispatchMessage(tag, type);
                    actionInfo = new ActionInfo(IdentifierType.EMPTY, "");
                }
            }
        }
        // Copies actionInfo.tag into whichever of sn, imei or udid matches its target; the other
        // two become empty strings, and all three do for EMPTY.
        IdentifierType identifierType = actionInfo.target;
        String imei;
        String sn;
        String udid;
        switch (identifierType) {
            case SN:
                sn = actionInfo.tag;
                udid = "";
                imei = "";
                break;
            case IMEI:
                imei = actionInfo.tag;
                udid = "";
                sn = "";
                break;
            case UDID:
                udid = actionInfo.tag;
                sn = "";
                imei = "";
                break;
            default:
                imei = "";
                udid = "";
                sn = "";
                break;
        }
        commonProperties.setAndroidId("");
        SdkUtils.invokeCallback(tag, type);
        SdkUtils.invokeCallback(tag, type);
        String uuid;
        if (TextUtils.isEmpty("")) {
            // The uuid comes first from the "global_v2" preference keyed by tag, then from the
            // shared config.
            uuid = SdkUtils.getSpString("global_v2", tag, "");
            SdkUtils.invokeCallback(tag, type);
        } else {
            uuid = "";
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = CallbackRegistry.getInstance().config.uuid;
            // When both sources are empty, a random UUID with its dashes removed (32 hex
            // characters) is saved to the config and to preferences under "uuid" for later
            // lookups.
            if (TextUtils.isEmpty(uuid)) {
                String generatedUuid = UUID.randomUUID().toString().replace("-", "");
                CallbackRegistry.getInstance().config.uuid = generatedUuid;
                SdkUtils.putSpString("global_v2", "uuid", generatedUuid);
            }
        }
        if (TextUtils.isEmpty(uuid)) {
            commonProperties.uuid = "";
        } else {
            commonProperties.uuid = uuid;
        }
        if (TextUtils.isEmpty(imei)) {
            commonProperties.imei = "";
        } else {
            commonProperties.imei = imei;
        }
        commonProperties.sessionId = ServiceBridge.getInstance().logDebug(tag, type);
        SdkUtils.invokeCallback(tag, type);
        if (udid != null) {
            commonProperties.udid = udid;
        }
        commonProperties.sn = sn;
        commonProperties.extraId = "";
        // "commonEx" is applied only if the extended config parsed; a missing "commonEx" key is
        // logged and leaves commonEx unset.
        if (evtExConfig != null) {
            try {
                commonProperties.commonEx = evtExConfig.getJSONObject("commonEx");
            } catch (JSONException e) {
                AppLog.warn("ReportDataHandle", "setEvtExCommon：evtExConfig is error : nc_common sp ");
            }
        }
        resourceEntry.extras = commonProperties;
        DeviceInfo2 deviceInfo2 = new DeviceInfo2();
        deviceInfo2.emuiVersion = CallbackRegistry.getInstance().config.emuiVersion;
        Pair<String, String> invokeCallback = ServiceBridge.getInstance().invokeCallback(tag, type);
        // The ROM version comes from getStaticStringProperty on the named SystemPropertiesEx
        // class, with Build.DISPLAY as the fallback when that value is empty.
        String staticStringProperty = SdkUtils.getStaticStringProperty("com.huawei.android.os.SystemPropertiesEx", "ro.huawei.build.display.id", "");
        AppLog.info("globalStreamUtil", "SystemPropertiesEx: get rom_ver: " + staticStringProperty);
        if (TextUtils.isEmpty(staticStringProperty)) {
            staticStringProperty = Build.DISPLAY;
            AppLog.info("globalStreamUtil", "SystemProperties: get rom_ver: " + staticStringProperty);
        }
        deviceInfo2.romVersion = staticStringProperty;
        // primaryInfo and secondaryInfo take the first and second values of the pair returned by
        // ServiceBridge.invokeCallback.
        deviceInfo2.primaryInfo = (String) invokeCallback.first;
        deviceInfo2.secondaryInfo = (String) invokeCallback.second;
        deviceInfo2.subChannel = CallbackRegistry.getInstance().config.subChannel;
        deviceInfo2.extraValue = extraValue;
        Context channelContext = ServiceBridge.getInstance().context;
        String channel;
        // Any type outside the four known ones logs a warning and sends an empty channel.
        if ("oper".equals(type) || "maint".equals(type) || "diffprivacy".equals(type) || "preins".equals(type)) {
            channel = SdkUtils.getChannel2(channelContext, tag, type);
        } else {
            AppLog.warn("HianalyticsSDK", "getChannel(): Invalid type: " + type);
            channel = "";
        }
        deviceInfo2.channel = channel;
        deviceInfo2.serviceInfo = ServiceBridge.getInstance().logError(tag, type);
        resourceEntry.body = deviceInfo2;
        // itemsCopy is a separate array holding the same event references, kept so the fallback
        // task gets the batch even though the entry's array is used for serialization.
        resourceEntry.items = events == null ? null : (EventLoader[]) events.toArray(new EventLoader[events.size()]);
        EventLoader[] items = resourceEntry.items;
        EventLoader[] itemsCopy;
        if (items == null) {
            itemsCopy = new EventLoader[0];
        } else {
            itemsCopy = new EventLoader[items.length];
            System.arraycopy(items, 0, itemsCopy, 0, items.length);
        }
        // An empty or null batch ends the task here: nothing is sent, no result is logged and no
        // fallback is scheduled.
        if (itemsCopy.length == 0) {
            AppLog.warn("DataSendTask", StringUtils2.builder("Data is out of date and no data is reported.reqID:").append(this.requestId).toString());
            return;
        }
        boolean sent = false;
        // Without a header nothing is sent and sent stays false, which routes the batch to the
        // fallback task.
        if (resourceEntry.header != null) {
            JSONObject payload = null;
            if (resourceEntry.items != null) {
                payload = new JSONObject();
                try {
                    JSONObject eventBody = new JSONObject();
                    HeaderData header = resourceEntry.header;
                    if (header != null) {
                        // The header goes into the payload as plain JSON beside the encrypted
                        // "event" field; only the events_common block and the events array are
                        // encrypted.
                        payload.put("header", header.toJson());
                    }
                    if (resourceEntry.body != null) {
                        CommonProperties extras = resourceEntry.extras;
                        if (extras != null) {
                            JSONObject json = extras.toJson();
                            // events_common is the common-properties JSON with the device info
                            // nested under "properties".
                            json.put("properties", resourceEntry.body.toJson());
                            SdkUtils.invokeCallback(resourceEntry.value, resourceEntry.type);
                            if (!TextUtils.isEmpty("")) {
                                json.put("events_global_properties", new JSONObject(""));
                            } else {
                                json.put("events_global_properties", "");
                            }
                            eventBody.put("events_common", json);
                        }
                    }
                    JSONArray jsonArray = new JSONArray();
                    int i = 0;
                    while (true) {
                        EventLoader[] entryItems = resourceEntry.items;
                        if (i >= entryItems.length) {
                            break;
                        }
                        // Events whose toJson(false, false) returns null are dropped, so the array
                        // can hold fewer entries than the batch.
                        JSONObject eventJson = entryItems[i].toJson(false, false);
                        if (eventJson != null) {
                            jsonArray.put(eventJson);
                        }
                        i++;
                    }
                    eventBody.put("events", jsonArray);
                    // The event body is UTF-8 encoded, passed through NetworkUtils.compress,
                    // encrypted by encryptAesCbc with key bytes from
                    // hexToBytes(resourceEntry.name), and hex-encoded; an empty result abandons
                    // the upload.
                    String encode = HexCodec.encode(NetworkUtils.encryptAesCbc(NetworkUtils.compress(eventBody.toString().getBytes("UTF-8")), NetworkUtils.hexToBytes(resourceEntry.name)));
                    if (TextUtils.isEmpty(encode)) {
                        AppLog.warn("UploadData", "eventInfo encrypt failed,report over!");
                        payload = null;
                    } else {
                        payload.put("event", encode);
                    }
                } catch (JSONException e) {
                    // A JSON failure discards the payload, so nothing is sent and the fallback
                    // runs.
                    error = "event upload data - toJsonObj(): JSON Exception has happen";
                    AppLog.warn("UploadData", error);
                    payload = null;
                } catch (UnsupportedEncodingException e) {
                    error = "getBitZip(): Unsupported coding : utf-8";
                    AppLog.warn("UploadData", error);
                }
            }
            if (payload == null) {
                AppLog.info("HiAnalytics/event", "appActionDatas is null, no data report");
            } else {
                String payloadText = payload.toString();
                try {
                    // The complete payload, header included, is compressed again before sending.
                    byte[] compress = NetworkUtils.compress(payloadText.getBytes("UTF-8"));
                    String cacheKey = NetworkUtils.buildCacheKey(this.tag, this.type, this.requestId);
                    AppLog.info("DataSendTask", "Record the data reqID being reported,reqID: " + cacheKey);
                    // The cache key for this tag, type and request id is saved under "request_id"
                    // before send is called, so it is recorded whatever the send outcome.
                    SdkUtils.putSpString("global_v2", "request_id", cacheKey);
                    AppLog.info("DataSendTask", "number of events per request: " + this.events.size());
                    // The boolean that send returns is the only thing that decides between cleanup
                    // and resend.
                    sent = ((HttpSender) this.sender).send(compress, this.type, this.tag, this.requestId);
                } catch (UnsupportedEncodingException e) {
                    AppLog.warn("DataSendTask", "sendData():  getBytes - Unsupported coding format!!");
                }
            }
        }
        AppLog.infoFormat("HiAnalytics/event", StringUtils2.builder("data send result: %s ,reqID:").append(this.requestId).toString(), Boolean.valueOf(sent));
        if (sent) {
            // On success, the backup stored under the same cache key in "backup_event" is removed;
            // on failure, a SendDataTask holding the copied events is handed to
            // NetworkUtils.submit.
            SdkUtils.removeSpData("backup_event", NetworkUtils.buildCacheKey(this.tag, this.type, this.requestId));
        } else {
            NetworkUtils.submit(new SendDataTask(this.context, itemsCopy, this.tag, this.type, this.requestId));
        }
    }
}
