/*
 * A fragment-based base activity that re-applies the window's existing layout attributes during
 * creation, then calls the overridable initViews hook, and logs when destroyed. The other
 * overrides only delegate to the superclass.
 */
package com.huawei.discover.services.nearby.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import unnamed.Logger2;

public class BaseActivity extends FragmentActivity {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        // initViews runs here before any content view is set, so an override that looks up views
        // must set its own content first.
        initViews();
    }

    public void initViews() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.info("BaseActivity", "onDestroy");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
