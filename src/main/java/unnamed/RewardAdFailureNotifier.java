/*
 * Runnable that reports a reward-ad load failure: it notifies the loader's listener if one is set,
 * then dispatches the error code with the loader's context, slot id and delay info.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

public class RewardAdFailureNotifier implements Runnable {
    public final RewardAdLoader loader;
    public final int errorCode;

    @Override
    public void run() {
        RewardAdListener listener = this.loader.listener;
        if (listener != null)
            listener.onAdFailed(this.errorCode);
        RewardAdLoader loader = this.loader;
        // Runs whether or not a listener was set.
        AdCommonUtils.dispatchAdResult(loader.context, this.errorCode, loader.slotId, 7, null, loader.delayInfo);
    }

    public RewardAdFailureNotifier(RewardAdLoader loader, int errorCode) {
        this.loader = loader;
        this.errorCode = errorCode;
    }
}
