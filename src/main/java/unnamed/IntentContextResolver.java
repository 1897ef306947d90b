/*
 * Resolves, once and lazily, a Context carried in the hosting activity's launch intent.
 * hasTargetContext calls loadTargetContext only while uninitialized and only when the activity has
 * an intent. loadTargetContext sets initialized even when nothing is found, so later calls just
 * test targetContext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class IntentContextResolver {
    public Context targetContext;
    public boolean initialized = false;
    public final Activity activity;

    public IntentContextResolver(Activity activity) {
        this.activity = activity;
    }

    public boolean hasTargetContext() {
        if (!initialized && activity.getIntent() != null) {
            loadTargetContext(null);
        }

        return targetContext != null;
    }

    public void loadTargetContext(Bundle savedInstanceState) {
        ModuleLaunchInfo launchInfo = ModuleLaunchInfo.from(activity.getIntent());
        // For an external module, or with no launch info, targetContext keeps its previous value,
        // which is null unless set earlier.
        if (launchInfo != null && !launchInfo.mIsExternalModule) {
            ReusableHolder<Context> targetContextHolder = launchInfo.mTargetContext;
            targetContext = (targetContextHolder != null) ? targetContextHolder.get() : null;
        }

        initialized = true;
    }
}
