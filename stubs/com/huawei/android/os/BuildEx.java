package com.huawei.android.os;

/**
 * Stand-in for the maker's system build API: its system API level (system property ro.build.hw_emui_api_level, 0 without it).
 */
public final class BuildEx {
    private BuildEx() {
    }

    public static final class VERSION {
        public static final int EMUI_SDK_INT = readLevel();

        private VERSION() {
        }

        private static int readLevel() {
            try {
                Class<?> props = Class.forName("android.os.SystemProperties");
                Object value = props.getMethod("getInt", String.class, int.class).invoke(null, "ro.build.hw_emui_api_level", 0);
                return (Integer) value;
            } catch (ReflectiveOperationException | RuntimeException e) {
                return 0;
            }
        }
    }
}
