/*
 * Flips the holder's toggled flag on each click and, if a callback is set, passes it the new
 * value.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.activity.PPSActivity;

public class ToggleClickListener implements View.OnClickListener {
    public final RequestHolder owner;

    public ToggleClickListener(RequestHolder requestHolder) {
        this.owner = requestHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RequestHolder requestHolder = this.owner;
        // The flag is written before it is read back, so the callback gets the state after the
        // click: false becomes true and true becomes false.
        RequestHolder.setToggled(requestHolder, !RequestHolder.isToggled(requestHolder));
        if (RequestHolder.getToggleCallback(this.owner) != null) {
            ToggleCallback callback = RequestHolder.getToggleCallback(this.owner);
            boolean toggled = RequestHolder.isToggled(this.owner);
            ((ToggleCallback) callback).onToggled(toggled);
        }
    }
}
