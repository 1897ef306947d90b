/*
 * Forwards the post-resume and post-start callbacks of any activity to host.owner. The activity
 * argument is ignored.
 */
package unnamed;

import android.app.Activity;

public class PostActivityListener extends ActivityLifecycleAdapter {
    public final ActivityHost3 host;

    public PostActivityListener(ActivityHost3 host) {
        this.host = host;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        host.owner.onPostResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        host.owner.onPostStarted();
    }
}
