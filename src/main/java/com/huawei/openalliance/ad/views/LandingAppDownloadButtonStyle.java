/*
 * Builds the landing-page download-button style by replacing the normal and processing backgrounds
 * and text colors after the base constructor runs. The installing, linked and any other states
 * keep what the base style gave them.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.annotations.OuterVisible;

/**
 * app download button style in landing page
 */
@OuterVisible
public class LandingAppDownloadButtonStyle extends AppDownloadButtonStyle {
    @OuterVisible
    public LandingAppDownloadButtonStyle(Context context) {
        super(context);
        normalStyle.setBackground(context.getResources()
                .getDrawable(R.drawable.hiad_landing_app_down_btn_normal));
        normalStyle.setTextColor(context.getResources().getColor(R.color.hiad_emui_white));
        processingStyle.setBackground(getDrawable(context,
                R.drawable.hiad_app_down_btn_processing));
        processingStyle.setTextColor(context.getResources().getColor(R.color.hiad_app_down_processing_landing_page_text));
    }
}
