package com.huawei.opendevice.open;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.opendeviceidentifier.OAIDServiceManager;

import unnamed.OaidSwitchListener;

/**
 * Stand-in for the ads SDK's OAID settings page (deep link hwpps://oaid_setting): the "limit ad
 * tracking" switch, kept by the OAID service manager, and the link to the ads privacy statement
 * (hwppsprivacy://).
 */
public class OAIDSettingActivity extends BaseSettingActivity {
    public Switch limitTrackingSwitch;

    @Override
    public void initViews() {
        setContentView(R.layout.opendevice_oaid_setting);
        limitTrackingSwitch = findViewById(R.id.opendevice_limit_tracking_switch);
        limitTrackingSwitch.setChecked(OAIDServiceManager.getInstance(this).isLimitTracking());
        limitTrackingSwitch.setOnCheckedChangeListener(new OaidSwitchListener(this));
        findViewById(R.id.opendevice_oaid_privacy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hwppsprivacy://"));
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });
    }

    public static void setLimitTracking(OAIDSettingActivity activity, boolean limitTracking) {
        OAIDServiceManager.getInstance(activity).setLimitTracking(limitTracking);
    }
}
