/*
 * On creation the application stores itself in NetworkUtils.appContext, then registers lifecycle
 * callbacks that give AccountManager each activity as it is created and take it back when it is
 * destroyed, and only then marks itself initialized. The static getProcessName is separate from
 * that start-up: it looks through the running processes the ActivityManager reports for the one
 * whose pid is this process's.
 */
package com.huawei.discover.library.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.huawei.discover.library.base.utils.NetworkUtils;

import java.util.List;

import unnamed.AccountManager;

/**
 * Base of the application class: keeps the application for NetworkUtils.getApplication() and
 * feeds the activity stack (AccountManager) from the activity lifecycle.
 */
public class BaseApplication extends Application {
    public boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the callbacks are registered, so anything reached from here on can already
        // call NetworkUtils.getApplication().
        NetworkUtils.appContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Pushed on creation rather than on start, so an activity stays on the stack while
                // it is in the background, until the matching removeActivity below.
                AccountManager.getInstance().pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AccountManager.getInstance().removeActivity(activity);
            }
        });
        // Set last, so isInitialized() returning true means both the context and the callbacks are
        // in place.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The name of the process with this pid, or an empty string when it is not found.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager and a null process list both fall through to the empty-string
        // result instead of throwing.
        List<ActivityManager.RunningAppProcessInfo> processes =
                manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return "";
    }
}
