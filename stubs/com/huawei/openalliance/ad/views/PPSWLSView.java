package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the ads SDK's ad label view of a cached ad ("why this ad"): holds the controller
 * of the ad it labels.
 */
public class PPSWLSView extends LinearLayout {
    private Object adController;

    public PPSWLSView(Context context) {
        super(context);
    }

    public PPSWLSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Object getAdController(PPSWLSView view) {
        return view.adController;
    }
}
