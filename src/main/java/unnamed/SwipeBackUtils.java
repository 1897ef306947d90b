/*
 * Makes an activity translucent at runtime by calling Activity's non-public convertToTranslucent
 * through reflection, passing the activity's own options from getActivityOptions; reflection
 * failures are logged instead of thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SwipeBackUtils {
    private static final String TAG = "SwipeBackLayout_Utils";

    public void makeActivityTranslucent(Activity activity) {
        try {
            Method declaredMethod = Activity.class.getDeclaredMethod("getActivityOptions", new Class[0]);
            // setAccessible lets the non-public method be invoked.
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(activity, new Object[0]);
            Class cls = null;
            // Scans the nested classes for the listener type by name, since the
            // convertToTranslucent lookup needs its Class; the last match wins.
            Class<?>[] declaredClasses = Activity.class.getDeclaredClasses();
            for (int i = 0; i < declaredClasses.length; i++) {
                Class<?> cls2 = declaredClasses[i];
                if (cls2.getSimpleName().contains("TranslucentConversionListener")) {
                    cls = cls2;
                }
            }
            Method declaredMethod2 = Activity.class.getDeclaredMethod("convertToTranslucent", cls, ActivityOptions.class);
            declaredMethod2.invoke(activity, null, invoke);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Logger2.error(TAG, e.getMessage());
        }
    }
}
