/*
 * Recomputes a NavigationView's inset foreground flags on every global layout pass. The view's
 * on-screen y decides the top flag: 0 means behind the status bar, which is pushed to the
 * InsetScrim the code fetches and to setDrawTopInsetForeground. The bottom flag needs the hosting
 * Activity, found by unwrapping the context chain; with no Activity it is left unchanged.
 * Otherwise it is true only when the content view and the NavigationView have equal heights and
 * the navigation bar color is not fully transparent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;

    public NavigationInsetsListener(NavigationView view) {
        this.navigationView = view;
    }

    @Override
    public void onGlobalLayout() {
        this.navigationView.getLocationOnScreen(NavigationView.a(this.navigationView));
        // Index 1 of the location array holds y, so a view at y 0 counts as behind the status bar
        // while one at y 63 does not.
        boolean behindStatusBar = NavigationView.a(this.navigationView)[1] == 0;
        InsetScrim insetScrim = NavigationView.b(this.navigationView);
        // Compared first so update runs only when the flag flips, not on every layout pass.
        if (insetScrim.behindStatusBar != behindStatusBar) {
            insetScrim.behindStatusBar = behindStatusBar;
            insetScrim.update();
        }

        this.navigationView.setDrawTopInsetForeground(behindStatusBar);
        // Unwrap the context chain to find the hosting activity
        Context context = this.navigationView.getContext();
        Activity activity;
        // Activity extends ContextWrapper, so the wrapper test never ends the walk before the
        // Activity test; reaching a context that is not a wrapper ends it with no Activity.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (activity != null) {
            View content = activity.findViewById(android.R.id.content);
            int sdkInt = Build.VERSION.SDK_INT;
            boolean sameHeight = content.getHeight() == this.navigationView.getHeight();
            boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            NavigationView navigationView = this.navigationView;
            boolean drawBottomInset = sameHeight;
            // Example: both heights 1920 and a bar color with alpha 0x80 give true; alpha 0 or
            // unequal heights give false.
            if (!(sameHeight && navigationBarVisible)) {
                drawBottomInset = false;
            }

            navigationView.setDrawBottomInsetForeground(drawBottomInset);
        }
    }
}
