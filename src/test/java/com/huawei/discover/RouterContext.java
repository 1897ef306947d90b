package com.huawei.discover;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * ARouter is initialised once a process and keeps that application; Robolectric makes a new
 * application for each test, so tests that navigate point the router at the current one.
 */
public final class RouterContext {
    private RouterContext() {
    }

    public static void useCurrentApplication() {
        try {
            // mContext is a private static field of the library's internal class, so it is reached
            // by reflection.
            Field field = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredField("mContext");
            field.setAccessible(true);
            // The field is static, so the instance argument is null.
            field.set(null, (Context) RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
