package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the ads kit's ad choices view: the small icon on an ad that opens its choices.
 */
public class ChoicesView extends ImageView {
    public ChoicesView(Context context) {
        this(context, null);
    }

    public ChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
