package com.huawei.openalliance.ad.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the ads SDK's page that asks the user to accept the app store's protocol before a
 * download; no app store runs here, so it has no content of its own.
 */
public class AgProtocolActivity extends Activity {
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
