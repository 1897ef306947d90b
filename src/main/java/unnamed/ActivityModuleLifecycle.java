/*
 * Runs a module when an activity is first created with calling information in its intent. Once
 * registered with the Application, the nested callbacks read a bundle extra from the launching
 * intent through SafeIntent. They parse it into a ModuleInfo and ask the service for the named
 * module, which they then execute.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.secure.android.common.intent.SafeIntent;

public class ActivityModuleLifecycle {
    static class ModuleActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public ModuleActivityCallbacks(ModuleRepository moduleRegistry2) {
        }

        public void onActivityCreated(Activity activity, Bundle bundle) {
            // A non-null bundle means the activity is being recreated from saved state, so the
            // module is started only on first creation.
            if (bundle == null) {
                Intent intent = activity.getIntent();
                SafeIntent reader = new SafeIntent(intent);
                Bundle callingBundle = reader.getBundleExtra("__CallingInfo__");
                ModuleInfo moduleInfo = null;
                if (callingBundle != null) {
                    BundleParser parser = new BundleParser();
                    moduleInfo = new ModuleInfo();
                    parser.parse(callingBundle, moduleInfo);
                }
                // moduleInfo stays null when the extra is absent, so no module runs.
                if (moduleInfo != null) {
                    activity.getCallingActivity();
                    ServiceProvider.getService().getModule(moduleInfo.module).execute();
                }
            }
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityDestroyed(Activity activity) {
            if (activity.isFinishing()) {
                Intent intent = activity.getIntent();
                SafeIntent reader = new SafeIntent(intent);
            }
        }
    }
}
