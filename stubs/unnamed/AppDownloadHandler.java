/*
 * All handlers share one static task queue, one set of listeners and one main-thread Handler, so
 * every instance sees the same downloads. Each accepted start registers the package receiver once,
 * then reuses or creates the package's task, marks it WAITING and starts a new thread running
 * download. That thread moves the task to DOWNLOADING and then to DOWNLOADED or FAILED. Listener
 * calls are posted to the main thread, with finished true for DOWNLOADED, FAILED and cancel and
 * false for other changes. When there is no task or the task is INSTALLED, statusOf asks the
 * PackageManager instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.openalliance.ad.download.app.AppDownloadTask;
import com.huawei.openalliance.ad.download.app.AppStatus;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.IPlacementAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the ads SDK's app download handler (a plain one): fetches an ad's app from its
 * download address into the app's files, one task per package, on a background thread, and tells
 * its listeners (the download buttons) each change of state and progress on the main thread. A
 * package added or removed (AppReceiver) marks the app installed or forgets it; installing itself
 * is left to the system's installer.
 */
public class AppDownloadHandler implements AppDownloadOperator {
    private static final String TAG = "AppDownloadHandler";

    private static final DownloadTaskQueue<AppDownloadTask> TASKS = new DownloadTaskQueue<>();

    private static final Set<DownloadStateListener> LISTENERS = new CopyOnWriteArraySet<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean receiverRegistered;

    public static void addListener(DownloadStateListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(DownloadStateListener listener) {
        LISTENERS.remove(listener);
    }

    /** 0 when the ad's app can be downloaded; 1 without an app, 2 without a download address. */
    public int checkDownload(Context context, INativeAd ad) {
        return checkApp(ad == null ? null : ad.getAppInfo());
    }

    public int checkDownload(Context context, IPlacementAd ad) {
        return checkApp(ad == null ? null : ad.getAppInfo());
    }

    public int startDownload(Context context, View view, INativeAd ad) {
        return start(context, ad.getAppInfo());
    }

    public int startDownload(Context context, View view, IPlacementAd ad) {
        return start(context, ad.getAppInfo());
    }

    public int startDownloadFromView(Context context, View view, INativeAd ad) {
        int check = checkDownload(context, ad);
        return check == 0 ? start(context, ad.getAppInfo()) : check;
    }

    public int startDownloadFromView(Context context, View view, IPlacementAd ad) {
        int check = checkDownload(context, ad);
        return check == 0 ? start(context, ad.getAppInfo()) : check;
    }

    public int resumeDownload(Context context, View view, INativeAd ad, boolean byUser) {
        return start(context, ad.getAppInfo());
    }

    public int resumeDownload(Context context, View view, IPlacementAd ad, boolean byUser) {
        return start(context, ad.getAppInfo());
    }

    public void pauseDownload(Context context, INativeAd ad) {
        pause(ad == null ? null : ad.getAppInfo());
    }

    public void pauseDownload(Context context, IPlacementAd ad) {
        pause(ad == null ? null : ad.getAppInfo());
    }

    public void cancelDownload(Context context, INativeAd ad) {
        cancel(ad == null ? null : ad.getAppInfo());
    }

    public void cancelDownload(Context context, IPlacementAd ad) {
        cancel(ad == null ? null : ad.getAppInfo());
    }

    public AppStatus getAppStatus(Context context, INativeAd ad) {
        return statusOf(context, ad == null ? null : ad.getAppInfo());
    }

    public AppStatus getAppStatus(Context context, IPlacementAd ad) {
        return statusOf(context, ad == null ? null : ad.getAppInfo());
    }

    public int getDownloadProgress(Context context, INativeAd ad) {
        return progressOf(ad == null ? null : ad.getAppInfo());
    }

    public int getDownloadProgress(Context context, IPlacementAd ad) {
        return progressOf(ad == null ? null : ad.getAppInfo());
    }

    /** A package was added or removed (AppReceiver). */
    public static void handleAction(AppDownloadHandler handler, Intent intent, String action) {
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        AppDownloadTask task = TASKS.findTask(packageName);
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (task != null) {
                task.setStatus(DownloadStatus.INSTALLED);
            }
            notifyPackage(packageName, false);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            if (task != null) {
                TASKS.removeTask(task);
            }
            notifyPackage(packageName, true);
        }
    }

    private static int checkApp(AppInfo appInfo) {
        if (appInfo == null || TextUtils.isEmpty(appInfo.getPackageName())) {
            return 1;
        }
        return TextUtils.isEmpty(appInfo.getDownloadUrl()) ? 2 : 0;
    }

    private int start(Context context, AppInfo appInfo) {
        int check = checkApp(appInfo);
        if (check != 0) {
            return check;
        }
        registerReceiver(context.getApplicationContext());
        AppDownloadTask task = TASKS.findTask(appInfo.getPackageName());
        if (task == null) {
            File dir = new File(context.getFilesDir(), "hiad_apk");
            task = new AppDownloadTask(appInfo, new File(dir, appInfo.getPackageName() + ".apk").getPath());
            TASKS.addTask(task);
        } else if (task.getStatus() == DownloadStatus.WAITING
                || (task.getStatus() == DownloadStatus.DOWNLOADING && !task.isPaused())) {
            // A task that is waiting, or downloading and not paused, keeps its thread. A paused or
            // ended task falls through and starts again from byte zero, because download resets
            // progress and opens the file for writing anew.
            return 0;
        }
        task.setPaused(false);
        task.setStatus(DownloadStatus.WAITING);
        notifyTask(task, false);
        final AppDownloadTask started = task;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(started);
            }
        }, "hiad-app-download").start();
        return 0;
    }

    private static void download(AppDownloadTask task) {
        task.setStatus(DownloadStatus.DOWNLOADING);
        task.setProgress(0);
        notifyTask(task, false);
        HttpURLConnection connection = null;
        File file = new File(task.getLocalPath());
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength() > 0 ? connection.getContentLength()
                    : task.getAppInfo().getFileSize();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // This is checked once per 8192-byte buffer. A pause or a cancel ends the
                    // thread with no further notice, and a pause leaves the partial file and the
                    // DOWNLOADING status that pause set.
                    if (task.isPaused() || TASKS.findTask(task.getId()) != task) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    // For example, 3,000,000 of 12,000,000 bytes gives 25. With no known total,
                    // progress stays at 0 until the final 100.
                    int progress = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                    if (progress != task.getProgress()) {
                        task.setProgress(progress);
                        notifyTask(task, false);
                    }
                }
            }
            task.setProgress(100);
            task.setStatus(DownloadStatus.DOWNLOADED);
            notifyTask(task, true);
        } catch (IOException e) {
            HiAdLog.warn(TAG, "download failed: " + e.getClass().getSimpleName());
            file.delete();
            task.setStatus(DownloadStatus.FAILED);
            notifyTask(task, true);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static void pause(AppInfo appInfo) {
        AppDownloadTask task = appInfo == null ? null : TASKS.findTask(appInfo.getPackageName());
        if (task != null && (task.getStatus() == DownloadStatus.DOWNLOADING || task.getStatus() == DownloadStatus.WAITING)) {
            task.setPaused(true);
            // A task that is only WAITING is also set to DOWNLOADING here, so statusOf reports it
            // as PAUSE.
            task.setStatus(DownloadStatus.DOWNLOADING);
            notifyTask(task, false);
        }
    }

    private static void cancel(AppInfo appInfo) {
        AppDownloadTask task = appInfo == null ? null : TASKS.findTask(appInfo.getPackageName());
        if (task != null && TASKS.removeTask(task)) {
            new File(task.getLocalPath()).delete();
            task.setStatus(DownloadStatus.IDLE);
            notifyTask(task, true);
        }
    }

    private static AppStatus statusOf(Context context, AppInfo appInfo) {
        if (appInfo == null) {
            return AppStatus.DOWNLOAD;
        }
        AppDownloadTask task = TASKS.findTask(appInfo.getPackageName());
        if (task == null || task.getStatus() == DownloadStatus.INSTALLED) {
            return isInstalled(context, appInfo.getPackageName()) ? AppStatus.INSTALLED : AppStatus.DOWNLOAD;
        }
        switch (task.getStatus()) {
            case WAITING:
                return AppStatus.WAITING;
            case DOWNLOADING:
                return task.isPaused() ? AppStatus.PAUSE : AppStatus.DOWNLOADING;
            case DOWNLOADED:
                return AppStatus.INSTALL;
            case FAILED:
                return AppStatus.DOWNLOADFAILED;
            case INSTALLING:
                return AppStatus.INSTALLING;
            default:
                return AppStatus.DOWNLOAD;
        }
    }

    private static int progressOf(AppInfo appInfo) {
        AppDownloadTask task = appInfo == null ? null : TASKS.findTask(appInfo.getPackageName());
        return task == null ? 0 : task.getProgress();
    }

    /** The task of a package, or null. */
    public static AppDownloadTask getTask(String packageName) {
        return TASKS.findTask(packageName);
    }

    /** The local file of a downloaded app, or null. */
    public static File getDownloadedFile(AppInfo appInfo) {
        AppDownloadTask task = appInfo == null ? null : TASKS.findTask(appInfo.getPackageName());
        return task != null && task.getStatus() == DownloadStatus.DOWNLOADED ? new File(task.getLocalPath()) : null;
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private synchronized void registerReceiver(Context context) {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(new AppReceiver(this), filter);
    }

    private static void notifyTask(final AppDownloadTask task, final boolean finished) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadStateListener listener : LISTENERS) {
                    if (finished) {
                        listener.onTaskFinished(task);
                    } else {
                        listener.onTaskStateChanged(task);
                    }
                }
            }
        });
    }

    private static void notifyPackage(final String packageName, final boolean removed) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadStateListener listener : LISTENERS) {
                    if (removed) {
                        listener.onPackageRemoved(packageName);
                    } else {
                        listener.onPackageStateChanged(packageName);
                    }
                }
            }
        });
    }

    /** The task of the ad with this content id (by its controller's content record), or null. */
    public static AppDownloadTask getTaskByContentId(String contentId) {
        for (AppDownloadTask task : TASKS.pendingTasks) {
            NativeAdController controller = task.getController();
            if (controller instanceof ContentHandler3 && ((ContentHandler3) controller).contentRecord != null
                    && TextUtils.equals(contentId, ((ContentHandler3) controller).contentRecord.getContentId())) {
                return task;
            }
        }
        return null;
    }
}
