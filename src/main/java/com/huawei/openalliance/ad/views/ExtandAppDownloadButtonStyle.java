/*
 * Builds a download-button style in which the normal, processing, installing and linked states
 * each get their own background drawable and text color from app resources, so a button using it
 * changes its look with its state.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;

import com.huawei.openalliance.ad.R;
import com.huawei.openalliance.ad.annotations.OuterVisible;

/**
 * the extend app download button style
 */
@OuterVisible
public class ExtandAppDownloadButtonStyle extends AppDownloadButtonStyle {

    @OuterVisible
    public ExtandAppDownloadButtonStyle(Context context) {
        // The base constructor runs first, so each setter below replaces what it gave that state.
        // Only the processing background goes through the inherited getDrawable helper; the others
        // come straight from Resources.
        super(context);
        normalStyle.setBackground(context.getResources().
                getDrawable(R.drawable.hiad_extand_landing_app_down_btn_normal));

        normalStyle.setTextColor(context.getResources().getColor(R.color.hiad_emui_white));
        processingStyle.setBackground(getDrawable(context, R.drawable.hiad_extand_app_down_btn_processing));
        processingStyle.setTextColor(context.getResources().getColor(R.color.hiad_emui_black));

        installingStyle.setBackground(context.getResources().
                getDrawable(R.drawable.hiad_extand_app_down_btn_installing));
        installingStyle.setTextColor(context.getResources().getColor(R.color.hiad_app_down_installing_text));

        linkedStyle.setBackground(context.getResources().
                getDrawable(R.drawable.hiad_linked_app_down_btn_installing));
        linkedStyle.setTextColor(context.getResources().getColor(R.color.hiad_emui_white));
    }
}
