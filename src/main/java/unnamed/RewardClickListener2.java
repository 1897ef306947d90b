package unnamed;

import com.huawei.openalliance.ad.views.PPSRewardView;

public class RewardClickListener2 implements ClickListener {
    public final PPSRewardView view;

    @Override
    public void onDestinationClick(boolean isAppRelated, boolean isHandled, String destination) {
        HiAdLog.debug("PPSRewardView", "onClick, isAppRelated:" + isAppRelated + ",isHandled:" + isHandled + ", destination:" + destination);
        PPSRewardView.i(this.view).a(true);
        // "2" is sent only for web when v is nonzero; "app" sends "4"; other destinations send
        // neither.
        if ("web".equals(destination) && PPSRewardView.i(this.view).v != 0) {
            PPSRewardView.a(this.view, "2");
        } else if ("app".equals(destination)) {
            PPSRewardView.a(this.view, "4");
        }
        if (PPSRewardView.n(this.view) != null) {
            PPSRewardView.n(this.view).onAdClicked();
        }
        this.view.a((Integer) 1);
        // o runs only when the click was not already handled.
        if (!isHandled) {
            PPSRewardView.o(this.view);
        }
    }

    public RewardClickListener2(PPSRewardView view) {
        this.view = view;
    }
}
