package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ads SDK's placement ad view (the view a placement ad's download starts from).
 */
public class PPSPlacementView extends RelativeLayout {
    public PPSPlacementView(Context context) {
        super(context);
    }
}
