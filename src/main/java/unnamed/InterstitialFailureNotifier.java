/*
 * Reports an interstitial ad load failure: the request's listener, if any, gets the error code,
 * then the result is dispatched with the request's context, ad unit and load record.
 */
package unnamed;

import com.huawei.openalliance.ad.inter.listeners.InterstitialAdListener;

public class InterstitialFailureNotifier implements Runnable {
    public final AdRequest request;
    public final int errorCode;

    public InterstitialFailureNotifier(AdRequest request, int errorCode) {
        this.request = request;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        InterstitialAdListener listener = this.request.listener;
        if (listener != null) {
            listener.onAdFailed(this.errorCode);
        }
        // Dispatched even when no listener is set.
        AdCommonUtils.dispatchAdResult(this.request.context, this.errorCode, this.request.adUnitId, 12, null, this.request.loadRecord);
    }
}
