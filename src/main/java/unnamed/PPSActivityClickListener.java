/*
 * Click listener that calls onCloseClick on the PPSActivity it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.huawei.openalliance.ad.activity.PPSActivity;

/**
 * PPSActivity的点击监听类
 */
public class PPSActivityClickListener implements View.OnClickListener {
    public final PPSActivity activity;

    public PPSActivityClickListener(PPSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseClick();
    }
}
