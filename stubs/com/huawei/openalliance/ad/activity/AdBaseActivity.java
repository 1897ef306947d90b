package com.huawei.openalliance.ad.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the ads SDK's AdBaseActivity: the base of the SDK's pages; onCreate lets the page
 * set up its views (initViews).
 */
public abstract class AdBaseActivity extends Activity {
    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
