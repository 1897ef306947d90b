package com.huawei.discover.services.express.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.discover.services.R;

import unnamed.FileUtils;
import unnamed.StringUtils2;

/**
 * Parcel settings: holds the phone number screens (add, input, code, delete) in
 * R.id.fragment_container, starting with the bound numbers; each screen replaces the one before.
 */
@Route(path = "/services/main/express/setting")
public class ExpressSettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_activity_express_setting);
        // a recreated activity keeps the screen its fragment manager restored
        if (savedInstanceState == null) {
            // The first screen is the bound numbers, found through the router by path. The cast
            // requires that path to resolve to a Fragment.
            Fragment fragment = (Fragment) StringUtils2.navigate("/services/main/express/setting/add");
            // Every later screen replaces into this same container, so their container id must
            // match this one.
            FileUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);
        }
    }
}
