package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ads SDK's base ad view: its presenter (to which touches on the ad go), the ad
 * content it shows and since when it is shown.
 */
public class PPSBaseView extends RelativeLayout {
    /**
     * Handles a touch on the ad.
     */
    public interface Presenter {
        void onTouch(int x, int y, Object adContent, long showDuration);
    }

    public Presenter presenter;

    public Object adContent;

    private long showStartTime;

    public PPSBaseView(Context context) {
        this(context, null);
    }

    public PPSBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How long (ms) the ad has been shown, 0 before it is.
     */
    public static long getShowDuration(PPSBaseView view) {
        return view.showStartTime == 0 ? 0 : System.currentTimeMillis() - view.showStartTime;
    }

    public void setPresenter(Presenter presenter) {
        this.presenter = presenter;
    }

    public void onShow(Object adContent) {
        this.adContent = adContent;
        this.showStartTime = System.currentTimeMillis();
    }
}
