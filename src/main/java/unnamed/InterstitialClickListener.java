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
        // Flips between the two player actions based on the current state, then reports the
        // opposite of that same state as the toggle.
        if (PPSInterstitialView.f(this.view)) {
            PPSInterstitialView.g(this.view).h();
        }
        else {
            PPSInterstitialView.g(this.view).g();
        }

        Holder holder = PPSInterstitialView.h(this.view);
        boolean flag = PPSInterstitialView.f(this.view) ? false : true;
        ((ContentHandler3)holder.handler).setToggled(flag);
    }
}
