/*
 * Runnable that calls finish on the stored activity each time it is run.
 */
package unnamed;

import com.huawei.openalliance.ad.activity.PPSActivity;

public class FinishActivityTask implements Runnable {
    public final PPSActivity activity;

    public FinishActivityTask(PPSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
