package unnamed;

import android.os.Looper;

public final class MainThreadCrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        CrashListener listener = CrashMonitor.crashListener;
        if (listener != null) {
            listener.onCrash(thread, throwable);
        }
        // Other threads' crashes only reach the listener; main-thread crashes also go through
        // handleMainThreadException and terminate.
        if (thread == Looper.getMainLooper().getThread()) {
            CrashMonitor.handleMainThreadException(throwable);
            CrashMonitor.terminate();
            throw null;
        }
    }
}
