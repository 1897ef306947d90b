/*
 * Sets up the swipe-back edge and status bar for activities built on it, right after the parent
 * onCreate has made the swipe layout. The swipe edge follows the locale's layout direction, and
 * its width is a tenth of the screen width. In right-to-left locales, the navigation bar height is
 * added to that width. The window is then laid out behind a colored status bar.
 */
package com.huawei.discover.library.base.view.swipeback;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.discover.library.base.R;
import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.Locale;

import unnamed.Logger2;

public class SwipeBackBaseActivity extends SwipeBackActivity {
    public SwipeBackLayout swipeBackLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the layout that the parent onCreate just inflated, so it is set before the edge
        // settings below use it.
        swipeBackLayout = getSwipeBackLayout();

        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                == View.LAYOUT_DIRECTION_RTL;

        if (isRtl) {
            // track the right edge
            swipeBackLayout.setEdgeTrackingEnabled(2);
            Resources res = Resources.getSystem();
            // getIdentifier returns 0 when the system has no such dimension, and the added height
            // is then 0.
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");

            // 滑动宽
            swipeBackLayout.setEdgeSize(
                    NetworkUtils.getScreenWidth() / 10 + (resourceId != 0
                            ? res.getDimensionPixelSize(resourceId) : 0));
        } else {
            // track the left edge
            swipeBackLayout.setEdgeTrackingEnabled(1);
            // For a 1080-pixel-wide screen this gives a 108-pixel touch zone, and in right-to-left
            // with a 126-pixel navigation bar the zone is 234.
            swipeBackLayout.setEdgeSize(NetworkUtils.getScreenWidth() / 10);
        }

        // statusBar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final Window window = getWindow();
        int vis = window.getDecorView().getSystemUiVisibility();
        // The visibility is read while the translucent flag is set, and the flag is cleared before
        // the layout flags are applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Above API 28 the existing visibility flags are kept and the layout flags are added to
        // them; older versions replace them outright.
        if (android.os.Build.VERSION.SDK_INT > 28) {
            Logger2.info("StatusBarUtils", "setStateBarTranslucent statusBar use new ");
            window.getDecorView().setSystemUiVisibility(vis
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            Logger2.info("StatusBarUtils", "setStateBarTranslucent statusBar use old ");
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // The window must draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.feed_swipe_back_status));
    }
}
