/*
 * A lazy singleton shared by the whole process.
 */
package unnamed;

import android.content.Context;

/**
 * 视频预加载器
 */
public abstract class Preloader {
    private static Preloader instance;

    /**
     * 获取预加载器实例
     *
     * @param context 上下文
     * @return 预加载器
     */
    public static synchronized Preloader getInstance(Context context) {
        // A null context before the first creation returns null. After creation, later contexts
        // are ignored and the first application context is kept.
        if (instance == null && context != null) {
            instance = new PreloaderImpl(context.getApplicationContext());
        }
        return instance;
    }
}
