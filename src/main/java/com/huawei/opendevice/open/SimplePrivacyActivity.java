/*
 * Reuses PrivacyActivity's URL task and layout, adds a log line to getUrl and keeps a static map
 * from lowercase language-script-country keys to shorter language tags.
 */
package com.huawei.opendevice.open;

import android.os.Bundle;

import com.huawei.openalliance.ad.R;

import java.util.HashMap;

import unnamed.AsyncDispatcher;
import unnamed.HiAdLog;
import unnamed.PrivacyCallback;

/**
 * 隐私声明WebView页面
 */
public class SimplePrivacyActivity extends PrivacyActivity {

    /**
     * Keys ending in a dash cover a missing part. For example, zh-hant-mo maps to zh-hk but
     * zh-hans-mo maps to zh-cn, and a bare zh- maps to zh-cn.
     */
    public static HashMap<String, String> languageMap = new HashMap<String, String>();

    static {
        languageMap.put("zh-hans-", "zh-cn");
        languageMap.put("zh-hant-", "zh-tw");
        languageMap.put("zh-hans-sg", "zh-cn");
        languageMap.put("zh-hans-mo", "zh-cn");
        languageMap.put("zh-hans-hk", "zh-cn");
        languageMap.put("zh-hans-cn", "zh-cn");
        languageMap.put("zh-hant-mo", "zh-hk");
        languageMap.put("zh-hant-hk", "zh-hk");
        languageMap.put("zh-hant-tw", "zh-tw");
        languageMap.put("zh-", "zh-cn");
        languageMap.put("zh-tw", "zh-tw");
    }

    @Override
    public void getUrl(PrivacyCallback privacyCallback) {
        HiAdLog.info("SimplePrivacyActivity", "getUrl");
        // PrivacyUrlTask resolves to the nested class inherited from PrivacyActivity, so the URL
        // is built exactly as in the parent.
        AsyncDispatcher.execute(new PrivacyUrlTask(this, privacyCallback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.opendevice_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
