/*
 * Shows the parcel screen: it inflates the express layout and, on a fresh start only, hands a new
 * QueryExpressFragment to FileUtils.addFragment for R.id.fragment_container.
 */
package com.huawei.discover.services.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.services.express.fragment.QueryExpressFragment;
import com.huawei.discover.services.R;

import unnamed.FileUtils;

/**
 * The parcels of the bound phone numbers, and the search by tracking number (QueryExpressFragment).
 */
@Route(path = "/services/main/express/main")
public class ExpressMainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_activity_express_main);
        // Skipped when savedInstanceState is non-null, because there the fragment manager restores
        // the fragment it already had.
        if (savedInstanceState == null) {
            FileUtils.addFragment(getSupportFragmentManager(), new QueryExpressFragment(), R.id.fragment_container);
        }
    }
}
