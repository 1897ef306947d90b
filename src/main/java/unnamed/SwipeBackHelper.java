/*
 * Prepares an activity for swipe-back by making it translucent as soon as the helper is
 * constructed, and keeps the activity and the SwipeBackUtils instance in fields.
 */
package unnamed;

import android.app.Activity;

import com.huawei.discover.library.base.view.swipeback.SwipeBackLayout;

/**
 * Swipe-back helper for an activity
 *
 */

public class SwipeBackHelper {
    public SwipeBackLayout swipeBackLayout;
    public Activity activity;
    public SwipeBackUtils helper;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
        helper = new SwipeBackUtils();
        helper.makeActivityTranslucent(this.activity);
    }
}
