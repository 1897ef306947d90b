/*
 * Click listener that toggles the interstitial's video sound, muting it or unmuting it, and then
 * passes the resulting toggled state to the holder's handler.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.views.PPSInterstitialView;

public class InterstitialClickListener implements View.OnClickListener {

    public final PPSInterstitialView view;

    public InterstitialClickListener(PPSInterstitialView v) {
        this.view = v;
    }

    @Override
    public void onClick(View view) {
        if (PPSInterstitialView.isMuted(this.view)) {
            PPSInterstitialView.getVideoView(this.view).unmuteSound();
        }
        else {
            PPSInterstitialView.getVideoView(this.view).muteSound();
        }

        Holder holder = PPSInterstitialView.getHolder(this.view);
        // The mute state is read again after the change; the cast below throws ClassCastException
        // if the handler is not a ContentHandler3.
        boolean flag = PPSInterstitialView.isMuted(this.view) ? false : true;
        ((ContentHandler3)holder.handler).setToggled(flag);
    }
}
