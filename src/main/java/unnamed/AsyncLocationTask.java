/*
 * Runnable that asks LocationUtils for a location, with argument 1, only when the location switch
 * for the held context is on; otherwise it just logs the skipped request.
 */
package unnamed;

import android.content.Context;

public final class AsyncLocationTask implements Runnable {
    public final Context context;

    @Override
    public void run() {
        if ((Boolean) LocationUtils.getLocationSwitch(this.context).first) {
            LocationUtils.requestLocation(this.context, 1);
        } else {
            HiAdLog.info("LocationUtils", "loc_tag sendAsyncLocationByNative failed because switch is off");
        }
    }

    public AsyncLocationTask(Context context) {
        this.context = context;
    }
}
