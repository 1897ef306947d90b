/*
 * Builds plain-text reports for uncaught exceptions and for ANR events, and hands each one to
 * DmpBase.nativeWriteCrashLog. The constructor gathers the device revision, Android release,
 * process name, app label and version, the current default uncaught-exception handler and the main
 * thread into fields that the section builders read later. uncaughtException and reportAnr both
 * read the uptime once and pass it to the DEVICE and APPLICATION sections, so both sections share
 * one timestamp. Both also add the MEMORY section and then an EXCEPTION section. After a crash
 * report, the original throwable is handed to the saved default handler.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.dmpbase.DmpBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The CrashReporter class provide fatal error reporting function.
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    // System default UncaughtExceptionHandler.
    public Thread.UncaughtExceptionHandler defaultHandler = null;
    // The main thread.
    public Thread mainThread = null;

    /**
     * Starts at 0 and is exposed through getLastTimestamp, so code holding the reporter can read
     * and update it atomically across threads.
     */
    public AtomicLong lastTimestamp = new AtomicLong(0);
    /**
     * Handler running on the main looper.
     */
    @SuppressLint("HandlerLeak")
    public final Handler mainHandler = new DmpHandler(this, Looper.getMainLooper());

    /**
     * Created as a field initializer with this reporter, so the watchdog exists before the
     * constructor body runs.
     */
    public final Thread watchdogThread = new AnrWatchdog(this);

    /**
     * Build constants are copied once when the reporter is created and reused by every
     * getDeviceInfo call.
     */
    public String brand = Build.BRAND;

    public String model = Build.MODEL;

    public String board = Build.BOARD;

    public String revision;

    public String androidVersion;

    public String appName;

    public String appVersion;

    /**
     * Process name from DmpBase.getProcessName, printed as the Cmd Line entry of the APPLICATION
     * section.
     */
    public String cmdLine;

    /**
     * Constructor of CrashReporter class. Collects device and package information and remembers the
     * system default UncaughtExceptionHandler and the main thread.
     *
     * @param context Application's Context.
     */
    public CrashReporter(Context context) {
        String processName;
        String packageName;
        PackageInfo packageInfo;
        PackageManager packageManager;

        // If ro.huawei.build.version.incremental meet empty return ro.build.version.incremental.
        String hdreversion = DeviceInfo3.getSystemProperty("ro.huawei.build.version.incremental");
        revision = (TextUtils.isEmpty(hdreversion))
            ? DeviceInfo3.getSystemProperty("ro.build.version.incremental") : hdreversion;

        androidVersion = Build.VERSION.RELEASE;

        cmdLine = DmpBase.getProcessName(context);

        packageName = context.getPackageName();
        packageManager = context.getPackageManager();
        try {
            // A null PackageManager is turned into NameNotFoundException so both failures share
            // one log path; appName and appVersion then stay null, and StringBuilder.append prints
            // them as "null".
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
                appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
                appVersion = packageInfo.versionName;
            } else {
                throw new PackageManager.NameNotFoundException("PackageManager is null.");
            }
        } catch (PackageManager.NameNotFoundException exception) {
            ErrorLogger.log(3, "DmpBase", "NameNotFoundException: " + exception.getMessage());
        }

        // Saved before anything else replaces the default, so uncaughtException can forward to it
        // once its report is written.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Kept so reportAnr can sample the main thread's stack from whatever thread detects the
        // ANR.
        mainThread = context.getMainLooper().getThread();
    }

    /**
     * Get lastTimestamp.
     *
     * @param crashReporter The CrashReporter instance.
     * @return The lastTimestamp.
     */
    public static AtomicLong getLastTimestamp(CrashReporter crashReporter) {
        return crashReporter.lastTimestamp;
    }

    /**
     * Get Handler.
     *
     * @param crashReporter The CrashReporter instance.
     * @return The Handler.
     */
    public static Handler getHandler(CrashReporter crashReporter) {
        return crashReporter.mainHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        int stackIndex;
        StringBuffer reportBuffer;
        StackTraceElement elements[];

        // Cause is a throwable that caused this throwable to get thrown, or null if this throwable was not
        // caused by another throwable, or if the causative throwable is unknown. If this field is equal to
        // this throwable itself, it indicates that the cause of this throwable has not yet been initialized.
        Throwable cause;

        long uptimeMillis;
        String message;

        // The finally block forwards the original throwable to the default handler even if
        // building or writing the report throws.
        try {
            // Set timestamp;
            uptimeMillis = DmpBase.getUptimeMillis();

            reportBuffer = new StringBuffer();
            reportBuffer.append(getDeviceInfo(uptimeMillis));
            reportBuffer.append(getMemoryInfo());
            reportBuffer.append(getApplicationInfo(uptimeMillis));
            reportBuffer.append("[EXCEPTION]" + System.lineSeparator());
            reportBuffer.append("Thread ID:");
            reportBuffer.append(thread.getId());
            reportBuffer.append(System.lineSeparator());
            reportBuffer.append("Thread Name:");
            reportBuffer.append(thread.getName());
            reportBuffer.append(System.lineSeparator());

            // getMessage may be null, and then the Name line is left out; the Reason line always
            // appears because toString includes the class name.
            message = throwable.getMessage();
            if (message != null) {
                reportBuffer.append("Name:");
                reportBuffer.append(message);
                reportBuffer.append(System.lineSeparator());
            }

            reportBuffer.append("Reason:");
            reportBuffer.append(throwable.toString());
            reportBuffer.append(System.lineSeparator());

            // Frames are numbered from 0 as "Stack N:", one per line, top of the stack first.
            elements = throwable.getStackTrace();
            if (elements.length > 0) {
                for (stackIndex = 0; stackIndex < elements.length; ++stackIndex) {
                    reportBuffer.append("Stack " + stackIndex + ":");
                    reportBuffer.append(elements[stackIndex].toString());
                    reportBuffer.append(System.lineSeparator());
                }
            }

            // Walks to the deepest cause, and only that root is reported. For example, if A is
            // caused by B and B by C, the report shows A's frames, then "Caused by:" with C; B is
            // skipped.
            cause = throwable;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }

            if (cause != throwable) {
                elements = cause.getStackTrace();
                // A root cause with an empty stack trace is omitted entirely, including its Caused
                // by line.
                if (elements.length > 0) {
                    reportBuffer.append("Caused by:");
                    reportBuffer.append(cause.toString());
                    reportBuffer.append(System.lineSeparator());

                    for (stackIndex = 0; stackIndex < elements.length; ++stackIndex) {
                        reportBuffer.append("Stack " + stackIndex + ":");
                        reportBuffer.append(elements[stackIndex].toString());
                        reportBuffer.append(System.lineSeparator());
                    }
                }
            }

            DmpBase.nativeWriteCrashLog(reportBuffer.toString());
        } finally {
            // With no saved default handler, the method just returns after writing the report.
            if (defaultHandler != null) {
                ErrorLogger.log(1, "DmpCrashReporter",
                    "End of crash reporting. System default handler will do the rest work.");
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

    /**
     * ANR event process function.
     *
     * @param timeout Application's current timeout value.
     */
    public void reportAnr(long timeout) {
        int stackIndex;
        long uptimeMillis;
        StringBuffer reportBuffer;
        StackTraceElement elements[];

        // Set timestamp;
        uptimeMillis = DmpBase.getUptimeMillis();

        reportBuffer = new StringBuffer();
        reportBuffer.append(getDeviceInfo(uptimeMillis));
        reportBuffer.append(getMemoryInfo());
        reportBuffer.append(getApplicationInfo(uptimeMillis));
        reportBuffer.append("[EXCEPTION]" + System.lineSeparator());
        reportBuffer.append("Thread:");
        // Prints the process id under the main label. On Linux-based Android the main thread's id
        // equals the process id.
        reportBuffer.append(android.os.Process.myPid());
        reportBuffer.append(" (main)" + System.lineSeparator());
        reportBuffer.append("Name:EXC_ANR" + System.lineSeparator());
        // The timeout is taken as milliseconds. For example, 5000 becomes "5.0 seconds" through
        // the floating-point division.
        reportBuffer.append(
            "Reason:The application hasn't respond to system events for " + timeout / 1000.0 + " seconds."
                + System.lineSeparator());
        if (mainThread != null) {
            // getStackTrace on another thread gives a snapshot of where the main thread is at this
            // moment, which is the frame holding up the events.
            elements = mainThread.getStackTrace();
            for (stackIndex = 0; stackIndex < elements.length; stackIndex++) {
                reportBuffer.append("Stack " + stackIndex + ":");
                reportBuffer.append(elements[stackIndex].toString());
                reportBuffer.append(System.lineSeparator());
            }
            reportBuffer.append(System.lineSeparator());
        }

        // Unlike uncaughtException, this method has no finally block, so an exception while
        // building the report goes to the caller and nothing is written.
        DmpBase.nativeWriteCrashLog(reportBuffer.toString());
    }

    /**
     * filetime is the uptime in milliseconds read once by the caller; the CPU usage history comes
     * from native code at the moment of the call.
     */
    public final String getDeviceInfo(long filetime) {
        StringBuilder builder = new StringBuilder();
        builder.append("[DEVICE]" + System.lineSeparator());
        builder.append("Brand:" + brand + System.lineSeparator());
        builder.append("Model:" + model + System.lineSeparator());
        builder.append("Board:" + board + System.lineSeparator());
        builder.append("Revision:" + revision + System.lineSeparator());
        builder.append("Android Version:" + androidVersion + System.lineSeparator());
        builder.append("CPU Usage:" + DmpBase.nativeGetCpuUsageHistory() + System.lineSeparator());
        builder.append(
            "System Time:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(
                Calendar.getInstance().getTime()) + System.lineSeparator());

        // Splits milliseconds into whole seconds and a remainder. For example, 12345 prints as
        // "12.345".
        builder.append("Boot Up Seconds:" + filetime / 1000 + "." + filetime % 1000 + System.lineSeparator());

        // Extra empty line for clean report output.
        builder.append(System.lineSeparator());
        return builder.toString();
    }

    public final String getApplicationInfo(long filetime) {
        StringBuilder applicationInfo = new StringBuilder();

        applicationInfo.append("[APPLICATION]" + System.lineSeparator());
        applicationInfo.append("Cmd Line:");
        applicationInfo.append(cmdLine);
        applicationInfo.append(System.lineSeparator());
        applicationInfo.append("App Name:");
        applicationInfo.append(appName);
        applicationInfo.append(System.lineSeparator());
        applicationInfo.append("App Version:");
        applicationInfo.append(appVersion);
        applicationInfo.append(System.lineSeparator());

        // Running time is the shared uptime minus DmpBase.openUptimeMillis. For example, 20500
        // minus 8000 gives 12500, printed as "12.500".
        long seconds = filetime - DmpBase.openUptimeMillis;

        applicationInfo.append("Running Seconds:");
        applicationInfo.append(seconds / 1000);
        applicationInfo.append(".");
        applicationInfo.append(seconds % 1000);
        applicationInfo.append(System.lineSeparator());

        // The DMP Base Version line is written only when native code returns a non-null string.
        String dmpVersion = DmpBase.nativeGetDmpBaseVer();
        if (dmpVersion != null) {
            applicationInfo.append("DMP Base Version:");
            applicationInfo.append(dmpVersion);
            applicationInfo.append(System.lineSeparator());
        }

        // Extra empty line for clean report output.
        applicationInfo.append(System.lineSeparator());
        return applicationInfo.toString();
    }

    public final String getMemoryInfo() {
        StringBuilder info = new StringBuilder();
        info.append("[MEMORY]" + System.lineSeparator());
        // Shifting right by 10 divides by 1024 and rounds down. For example, 4194304 becomes 4096,
        // which is printed with the MB suffix.
        info.append("OS Total:" + (DmpBase.getTotalMemory() >> 10) + "MB" + System.lineSeparator());
        info.append("OS Free:" + (DmpBase.getFreeMemory() >> 10) + "MB" + System.lineSeparator());
        info.append("App Resident:" + (DmpBase.getAppResidentMemory() >> 10) + "MB" + System.lineSeparator());
        info.append("App Virtual:" + (DmpBase.getAppVirtualMemory() >> 10) + "MB" + System.lineSeparator());

        // Extra empty line for clean report output.
        info.append(System.lineSeparator());
        return info.toString();
    }

}
