package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.huawei.openalliance.ad.R;

/**
 * Stand-in for the ads SDK's download button look: a background and text colour for each state
 * group (normal, processing, installing, linked); subclasses replace some of them.
 */
public class AppDownloadButtonStyle {
    /**
     * The look of one state group.
     */
    public static class Style {
        private Drawable background;

        private int textColor;

        public Drawable getBackground() {
            return background;
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }

    public Style normalStyle = new Style();

    public Style processingStyle = new Style();

    public Style installingStyle = new Style();

    public Style linkedStyle = new Style();

    public AppDownloadButtonStyle(Context context) {
        normalStyle.setBackground(getDrawable(context, R.drawable.hiad_landing_app_down_btn_normal));
        normalStyle.setTextColor(context.getResources().getColor(R.color.hiad_emui_white));
        processingStyle.setBackground(getDrawable(context, R.drawable.hiad_app_down_btn_processing));
        processingStyle.setTextColor(context.getResources().getColor(R.color.hiad_emui_black));
        installingStyle.setBackground(getDrawable(context, R.drawable.hiad_extand_app_down_btn_installing));
        installingStyle.setTextColor(context.getResources().getColor(R.color.hiad_app_down_installing_text));
        linkedStyle.setBackground(getDrawable(context, R.drawable.hiad_linked_app_down_btn_installing));
        linkedStyle.setTextColor(context.getResources().getColor(R.color.hiad_emui_white));
    }

    public Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
