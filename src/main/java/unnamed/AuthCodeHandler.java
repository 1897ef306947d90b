/*
 * Sends a device auth-code request when the handler gets message 1001, for the WebViewActivity it
 * holds. It builds the endpoint URL, a REST client and service, and fills a DevAuthCodeRequest
 * with device details from the activity's refresh controller. It then serializes the request to
 * XML and posts it asynchronously, and AuthCodeCallback receives the reply together with this
 * handler and the request. Every message, 1001 or not, is finally passed to the base Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.hwidauth.datatype.DeviceInfo;
import com.huawei.hwidauth.ui.WebViewActivity;

import java.io.IOException;

public class AuthCodeHandler extends Handler {
    public final WebViewActivity activity;

    public AuthCodeHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        if (msg.what == 1001) {
            // The ctrID query value is the current time in milliseconds, so each request URL
            // differs; the UrlParams suffix is appended after it.
            String url = ServerConfig.getInstance().authCodeUrl + "?Version=5.0.5.300&ctrID=" + System.currentTimeMillis() + UrlParams.getQuerySuffix();
            RestClient.Builder b = new RestClient.Builder(this.activity);
            b.baseUrl(url);
            RestClient retrofit = b.build();
            GlobalConfigService globalConfigService = retrofit.create(GlobalConfigService.class);
            String deviceType = "0";
            DevAuthCodeRequest h = new DevAuthCodeRequest(this.activity, WebViewActivity.c(this.activity), "0", "");

            RefreshController refreshController = WebViewActivity.getController(this.activity);
            String deviceId = refreshController.deviceId;
            String imeiSnUdid = refreshController.udid;
            Context context = h.context;
            DeviceInfo deviceInfo = new DeviceInfo();
            String imeiSnUdidTwo;
            // Device identity is chosen in order: a non-empty controller deviceId gives type "8",
            // with its converted form as deviceId2. Otherwise the udid is used with type "0", or a
            // fallback id with type "6" when the udid is empty too, and deviceId2 is left empty.
            if (!TextUtils.isEmpty(deviceId)) {
                deviceType = "8";
                imeiSnUdidTwo = DeviceUtil.convertDeviceId(deviceId);
            } else {
                if (TextUtils.isEmpty(imeiSnUdid)) {
                    imeiSnUdid = DeviceUtil.getFallbackDeviceId();
                    deviceType = "6";

                }
                deviceId = imeiSnUdid;
                imeiSnUdidTwo = "";
            }

            deviceInfo.deviceType = deviceType;
            deviceInfo.deviceId = deviceId;
            deviceInfo.deviceId2 = imeiSnUdidTwo;
            deviceInfo.setTerminalType(DeviceUtil.getTerminalType());
            String terminalName = DeviceUtil.getTerminalName(context);
            deviceInfo.setDeviceAliasName(terminalName);

            h.deviceInfo = deviceInfo;
            try {
                String xmlData = h.buildXml();
                SdkUtils.logInfo("WebViewActivity", "GetDevAuthCode request == " + xmlData, false);
                // An IOException from buildXml or from the UTF-8 encoding is only logged, and no
                // request is sent.
                Call call = globalConfigService.request("", RequestBody2.create(" text/html; charset=utf-8", xmlData.getBytes("UTF-8")));
                call.enqueue(new AuthCodeCallback(this, h));
            } catch (IOException ex) {
                SdkUtils.logInfo("WebViewActivity", "IOException", true);
            }

        }

        super.handleMessage(msg);
    }
}
