/*
 * Builds the privacy-statement page URL for a web activity and reports it through a
 * PrivacyCallback. The URL is made from the configured privacy server, a default path, the device
 * locale and the script. getUrl hands a PrivacyUrlTask to AsyncDispatcher. The task first records
 * the country code with ApiCallback, then assembles the URL. The loading hooks and refreshViews
 * are left empty here.
 */
package com.huawei.opendevice.open;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.beans.inner.CountryCodeBean;

import java.util.Locale;

import unnamed.AdCommonUtils;
import unnamed.ApiCallback;
import unnamed.AppConfig;
import unnamed.AppConfigImpl;
import unnamed.AsyncDispatcher;
import unnamed.HiAdLog;
import unnamed.PrivacyCallback;
import unnamed.StringUtils2;
import unnamed.SystemPropUtil;

/**
 * 隐私声明WebView页面
 */
public class PrivacyActivity extends BaseWebActivity {

    @Override
    public int getLayoutId() {
        return R.layout.opendevice_web;
    }

    @Override
    public String getCurrentPageUrl() {
        return null;
    }

    @Override
    public void refreshViews() {

    }

    @Override
    public void getUrl(PrivacyCallback privacyCallback) {
        // The callback is invoked from the task, so it may run on whichever thread AsyncDispatcher
        // uses rather than the caller's.
        AsyncDispatcher.execute(new PrivacyUrlTask(this, privacyCallback));
    }

    @Override
    public void loadUrl(String url) {
    }

    @Override
    public void loadData(String contentType, String charsetName, String data) {

    }

    /**
     * Each run builds the URL once and makes exactly one callback, either onUrlReady or
     * onUrlError.
     */
    static class PrivacyUrlTask implements Runnable {

        public PrivacyCallback callback;

        public Context context;

        public PrivacyUrlTask(Context context, PrivacyCallback callback) {
            // Holding the application context instead of the activity keeps the task from pinning
            // the activity while it runs.
            this.context = context.getApplicationContext();
            this.callback = callback;
        }

        @Override
        public void run() {
            CountryCodeBean countryCodeBean = new CountryCodeBean(context, false);
            String code = countryCodeBean.getCountryCode();
            ApiCallback.getInstance(context).setCountryCode(code);
            AppConfig appConfig = AppConfigImpl.getInstance(context);
            String privacyServer = ((AppConfigImpl) appConfig).getServerAddress(context, "privacyServer");

            String defPrivacyPath1 = context.getString(R.string.hiad_privacyServer);
            String defPrivacy2 = context.getString(R.string.hiad_privacyPath);
            // The path always ends with the statement file and a fixed country=CN query, which is
            // why every later parameter is appended with an ampersand.
            defPrivacy2 = StringUtils2.concat(defPrivacy2, "/third-privacy-statement.htm?country=CN");
            // A configured privacyServer address takes priority, and an empty or null value falls
            // back to the hiad_privacyServer string.
            String head = TextUtils.isEmpty(privacyServer) ? defPrivacyPath1 : privacyServer;
            String privacyUrl = StringUtils2.concat(head, defPrivacy2);
            String language = Locale.getDefault().getLanguage().toLowerCase(Locale.getDefault());
            String countryLocale = Locale.getDefault().getCountry().toLowerCase(Locale.getDefault());
            // Example: an English default locale in the United States gives language=en-us, while
            // an empty country gives en- with nothing after the dash.
            privacyUrl = StringUtils2.concatBuilder(privacyUrl, "&language=").append(language + "-"
                + countryLocale).toString();
            // The version parameter is a fixed literal, not read from configuration.
            privacyUrl = StringUtils2.concatBuilder(privacyUrl, "&version=").append("20201127").toString();
            String newScript = SystemPropUtil.getScript(context);
            // The script value from SystemPropUtil is appended as returned, without the
            // lowercasing applied to language and country.
            privacyUrl = StringUtils2.concatBuilder(privacyUrl, "&script=").append(newScript).toString();
            // Only a masked form of the URL reaches the debug log.
            HiAdLog.debug("PrivacyActivity", StringUtils2.builderOf("url=").append(AdCommonUtils.maskSensitiveText(privacyUrl)).toString());
            if (!TextUtils.isEmpty(privacyUrl)) {
                callback.onUrlReady(privacyUrl);
            } else {
                callback.onUrlError();
            }
        }
    }
}
