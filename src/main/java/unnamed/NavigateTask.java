/*
 * Packages one activity launch so it can run later. The constructor captures the router, request
 * code, context, intent, postcard and callback, and run passes them unchanged to
 * NavigationRouter's static startActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

public class NavigateTask implements Runnable {

    public final NavigationRouter navigator;
    public final int requestCode;
    public final Context context;
    public final Intent intent;
    public final Postcard postcard;
    public final NavigationCallback callback;

    public NavigateTask(NavigationRouter navigator, int requestCode, Context context, Intent intent, Postcard postcard, NavigationCallback callback) {
        this.navigator = navigator;
        this.requestCode = requestCode;
        this.context = context;
        this.intent = intent;
        this.postcard = postcard;
        this.callback = callback;
    }

    @Override
    public void run() {
        // No checks happen here; each call to run repeats the launch with the same captured
        // arguments.
        NavigationRouter.startActivity(navigator, requestCode, context, intent, postcard, callback);
    }
}
