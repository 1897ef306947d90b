/*
 * Forwards popup-menu clicks to the static handler on PPSActivity along with the held activity;
 * its boolean result tells PopupMenu whether the click was consumed.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.huawei.openalliance.ad.activity.PPSActivity;

public class PpsMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PPSActivity activity;

    public PpsMenuItemClickListener(PPSActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return PPSActivity.onMenuItemClick(this.activity, item);
    }
}
