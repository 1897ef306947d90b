/*
 * Forwards each check change of a switch to OAIDSettingActivity.setLimitTracking, passing the
 * activity and the new checked state unchanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.huawei.opendevice.open.OAIDSettingActivity;

public class OaidSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final OAIDSettingActivity activity;

    public OaidSwitchListener(OAIDSettingActivity oaidActivity) {
        activity = oaidActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton cb, boolean checked) {
        OAIDSettingActivity.setLimitTracking(activity, checked);
    }
}
