/*
 * Base settings activity on AdBaseActivity with an empty initViews and an onCreate that only
 * delegates upward.
 */
package com.huawei.opendevice.open;

import android.os.Bundle;

public class BaseSettingActivity extends com.huawei.openalliance.ad.activity.AdBaseActivity {
    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
