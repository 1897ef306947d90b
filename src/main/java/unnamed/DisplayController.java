/*
 * Drives the subtitle and debug fingerprint overlays drawn over a video view for a DmpClient
 * player. createWindow builds both windows for a view, and the subtitle window is rebuilt with its
 * queued subtitles carried across when keepSubtitles is set. Subtitles arrive through
 * onSubtitleChange, which on first use starts a repeating 100 ms DisplayTimerTask that reads the
 * playing time. Show and close, pause, resume and stop toggle flags and window state, and release
 * ends the timer for good. Window access is guarded by one static lock, and needShowSubtitle,
 * subtitleEnable and subtitleSelect together decide whether subtitles are added and shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import com.huawei.PEPlayerInterface.PESubtitle;
import com.huawei.PEPlayerInterface.ViewMargin;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The static accessors below take a controller and read or write its fields. incrementTickCount
 * returns the value from before the increment, and the set methods return the value they stored.
 */
public class DisplayController {
    public static int fingerPrintDuration = 5;
    public static String fingerPrintContent = "This version is only for debugging!";
    public static int fingerPrintInterval = 0;
    public static int fingerPrintType = 1;
    /**
     * Static, so every controller in the process shares this one monitor. Window work in one
     * instance blocks window work in all others.
     */
    public static final Object lock = new Object();
    public boolean displayActive = false;
    public boolean fingerPrintEnabled = false;
    public FingerPrintPopupWindow fingerPrintWindow = null;
    public FigprtConfig fingerPrintConfig;
    public boolean fingerPrintShowing = false;
    public DmpClient playerParams = null;
    public boolean subtitleEnable = true;
    public ArrayList<PESubtitle> subtitleList = new ArrayList<>();
    /**
     * Volatile because it is read and written outside the lock. Once onSubtitleChange has set it,
     * showSubtitle and resumeDisplay restart the timer by themselves.
     */
    public volatile boolean needOpenTimer = false;
    public boolean needShowSubtitle = false;
    public boolean subtitleSelect = true;
    public boolean subtitleShown = false;
    public SubtitleTextView subtitleWindow;
    /**
     * At most one scheduled tick runs at a time. startTimer schedules only while this is null, and
     * stopTimer nulls it after cancelling.
     */
    public ScheduledFuture timerFuture = null;
    public int tickCount = 0;
    public Handler uiHandler = new DisplayControllerHandler(this, Looper.getMainLooper());
    public ViewMargin viewMargin = null;
    public PopupMessage windowParams;
    public boolean paused = false;
    /**
     * Set once by release and never cleared. It stops startTimer from scheduling again, even if
     * needOpenTimer were set later.
     */
    public AtomicBoolean released = new AtomicBoolean(false);
    /**
     * When true, subtitles queued in an old subtitle window are moved into the replacement built
     * by createSubtitleWindow.
     */
    public boolean keepSubtitles = true;

    public DisplayController(DmpClient dm) {
        this.playerParams = dm;
        String version = DmpPlayerFactory.getVersion();
        // Only player versions containing "debug" or "prerelease" enable the fingerprint. Those
        // versions also push the four static fingerprint defaults to the player at construction,
        // so changing the statics later affects only new controllers.
        if (version.contains("debug") || version.contains("prerelease")) {
            this.fingerPrintEnabled = true;
            this.playerParams.setProperties(PlayerSetKey.FINGER_PRINT, Integer.valueOf(fingerPrintType));
            this.playerParams.setProperties(PlayerSetKey.FINGER_PRINT_DURATION, Integer.valueOf(fingerPrintDuration));
            this.playerParams.setProperties(PlayerSetKey.FINGER_PRINT_INTERVAL, Integer.valueOf(fingerPrintInterval));
            this.playerParams.setProperties(PlayerSetKey.FINGER_PRINT_CONTENT, fingerPrintContent);
        }
    }

    public static boolean isSubtitleShown(DisplayController displayController) {
        return displayController.subtitleShown;
    }

    public static boolean isFingerPrintEnabled(DisplayController displayController) {
        return displayController.fingerPrintEnabled;
    }

    public static FingerPrintPopupWindow getFingerPrintWindow(DisplayController displayController) {
        return displayController.fingerPrintWindow;
    }

    public static boolean isNeedShowSubtitle(DisplayController displayController) {
        return displayController.needShowSubtitle;
    }

    public static boolean isFingerPrintShowing(DisplayController displayController) {
        return displayController.fingerPrintShowing;
    }

    public static boolean isDisplayActive(DisplayController displayController) {
        return displayController.displayActive;
    }

    public static int getTickCount(DisplayController displayController) {
        return displayController.tickCount;
    }

    public static int incrementTickCount(DisplayController displayController) {
        int i = displayController.tickCount;
        displayController.tickCount = i + 1;
        return i;
    }

    public static boolean checkSubtitleDue(DisplayController displayController) {
        return displayController.isCurrentSubtitleDue();
    }

    public static boolean setSubtitleShown(DisplayController displayController, boolean shown) {
        displayController.subtitleShown = shown;
        return shown;
    }

    public static int setTickCount(DisplayController displayController, int count) {
        displayController.tickCount = count;
        return count;
    }

    /**
     * The fingerprint popup is dismissed only if it is enabled and currently showing. The subtitle
     * window is told of a parent view change only when subtitles should show, so
     * resumeSubtitleWindow can later redisplay them.
     */
    public void hideWindows() {
        synchronized (lock) {
            if (this.fingerPrintWindow != null && this.fingerPrintEnabled && this.fingerPrintWindow.isShowing()) {
                this.fingerPrintWindow.dismiss();
            }
            if (this.subtitleWindow != null && this.needShowSubtitle) {
                this.subtitleWindow.onParentViewChange();
            }
        }
    }

    public void restartDisplay() {
        Handler handler = this.uiHandler;
        if (handler != null) {
            // Passing null drops every pending callback and message before 4587001 is posted, so
            // only this one message is left queued. Unlike resumeDisplay, this does not restart
            // the timer.
            handler.removeCallbacksAndMessages(null);
            this.uiHandler.sendEmptyMessage(4587001);
        }
        synchronized (lock) {
            this.paused = false;
            if (this.fingerPrintWindow != null) {
                this.fingerPrintWindow.running = true;
            }
            if (this.subtitleWindow != null) {
                this.subtitleWindow.showing = true;
            }
        }
    }

    /**
     * Stops the timer and halts both windows. pauseDisplay only sets paused, which leaves the
     * windows as they are but makes resumeSubtitleWindow a no-op until restartDisplay or
     * resumeDisplay clears it.
     */
    public void stopDisplay() {
        stopTimer();
        synchronized (lock) {
            if (this.fingerPrintWindow != null) {
                this.fingerPrintWindow.stopShowing();
                this.fingerPrintWindow.running = false;
            }
            if (this.subtitleWindow != null) {
                this.subtitleWindow.pause();
            }
        }
    }

    public void pauseDisplay() {
        stopTimer();
        synchronized (lock) {
            this.paused = true;
        }
    }

    /**
     * A null view is logged and ignored, leaving every window untouched.
     */
    public void createWindow(View view) {
        if (view == null) {
            ErrorLogger.printLog(3, "DisplayController", "createWindow failed because view is null");
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        this.windowParams = new PopupMessage(-2, -2);
        // Portrait views (width < height) get font size 9, others 15. For example, 1080x1920 gives
        // 9 and 1920x1080 gives 15. A square view counts as landscape.
        if (width < height) {
            this.windowParams.fontSize = 9;
        } else {
            this.windowParams.fontSize = 15;
        }
        ErrorLogger.printLog(1, "DisplayController", "createWindow, width:" + width + ", height:" + height);
        this.displayActive = true;
        // Both windows are (re)created under the lock. createSubtitleWindow always runs, but
        // createFingerPrintWindow only when the fingerprint is enabled at this moment.
        synchronized (lock) {
            if (this.fingerPrintEnabled) {
                createFingerPrintWindow(view);
            }
            createSubtitleWindow(view);
        }
    }

    /**
     * Ends the controller: no further timer can start, the pending 4587001 message is removed, and
     * the subtitle window is stopped and emptied. The fingerprint window is left as is.
     */
    public void release() {
        ErrorLogger.printLog(1, "DisplayController", "release");
        this.displayActive = false;
        this.needOpenTimer = false;
        this.released.set(true);
        stopTimer();
        this.uiHandler.removeMessages(4587001);
        synchronized (lock) {
            if (this.subtitleWindow != null) {
                // Stop the subtitle window and drop what it shows
                SubtitleTextView window = this.subtitleWindow;
                window.handler.sendEmptyMessage(1);
                window.showing = false;
                window.currentSubtitle = null;
            }
        }
    }

    /**
     * Kinds other than FINGER_PRINT and SUBTITLE are ignored. setSubtitleEnable takes the lock
     * again inside, which is allowed because synchronized monitors are reentrant.
     */
    public void setDisplayOption(ExtraKind extraKind, boolean z) {
        synchronized (lock) {
            switch (extraKind) {
                case FINGER_PRINT:
                    this.fingerPrintEnabled = z;
                    break;
                case SUBTITLE:
                    setSubtitleEnable(z);
                    break;
            }
        }
    }

    /**
     * Parameters sent before a fingerprint window exists are dropped, not stored.
     */
    public void sendParam(PlayerSetKey playerSetKey, Object obj) {
        synchronized (lock) {
            if (this.fingerPrintWindow != null) {
                this.fingerPrintWindow.setParam(playerSetKey, obj);
            }
        }
    }

    /**
     * The flag is stored under the lock, then showSubtitle or closeSubtitle applies it. Showing
     * still needs subtitleEnable and an existing window.
     */
    public void setSubtitleSelect(boolean z) {
        synchronized (lock) {
            this.subtitleSelect = z;
        }
        ErrorLogger.printLog(1, "DisplayController", "isSubtitleSelect:" + this.subtitleSelect + ", needShowSubtitle:" + this.needShowSubtitle);
        if (z) {
            showSubtitle();
        } else {
            closeSubtitle();
        }
    }

    /**
     * Does nothing without a subtitle window and player.
     */
    public void updateSubtitle() {
        ErrorLogger.printLog(0, "DisplayController", "updateSubtitle");
        if (this.subtitleWindow != null && this.playerParams != null) {
            Integer num = 0;
            // PLAY_TYPE is only checked for being an Integer and is not used further. Any other
            // type aborts the update.
            if (!(this.playerParams.getProperties(PlayParam.PLAY_TYPE) instanceof Integer)) {
                ErrorLogger.printLog(3, "DisplayController", "get PLAY_TYPE failed, got param object is null");
                return;
            }
            Object properties = this.playerParams.getProperties(PlayParam.GET_PLAYING_TIME);
            // A playing time that is not an Integer falls back to 0 ms rather than aborting.
            if (properties instanceof Integer) {
                num = (Integer) properties;
            }
            Long valueOf = Long.valueOf(num.longValue());
            ErrorLogger.printLog(0, "DisplayController", "updateSubtitle subtitleWindow = " + this.subtitleWindow);
            this.subtitleWindow.updateFingerPrint(valueOf);
        }
    }

    /**
     * A null message makes the subtitle window show nothing, while its queued subtitles stay in
     * place.
     */
    public void hideSubtitle() {
        ErrorLogger.printLog(0, "DisplayController", "hideSubtitle");
        if (this.subtitleWindow != null && this.playerParams != null) {
            this.subtitleWindow.showPopupWindowMessage(null);
        }
    }

    /**
     * A non-ViewMargin argument keeps the previous margin. A margin stored while no subtitle
     * window exists is applied later by createSubtitleWindow.
     */
    public void setViewMargin(Object obj) {
        if (obj instanceof ViewMargin) {
            this.viewMargin = (ViewMargin) obj;
        }
        // Both error paths only log. The subtitle window is changed only when a margin and a
        // window both exist.
        if (this.viewMargin == null) {
            ErrorLogger.log(3, "DisplayController", "set view margin value error, margin is null");
        } else if (this.subtitleWindow == null) {
            ErrorLogger.log(3, "DisplayController", "setViewMarginProperties error, subtitleWindow is null");
        } else {
            this.subtitleWindow.setViewMargin(this.viewMargin);
        }
    }

    /**
     * Also clears needOpenTimer, so showSubtitle and resumeDisplay no longer restart the timer
     * until a new onSubtitleChange arrives.
     */
    public void closeSubtitle() {
        stopTimer();
        this.needOpenTimer = false;
        synchronized (lock) {
            if (this.subtitleWindow != null) {
                // needShowSubtitle is cleared only when a window exists. Without one, the flag
                // keeps its old value.
                this.needShowSubtitle = false;
                this.subtitleWindow.closeSubtitleWnd();
            }
        }
        ErrorLogger.printLog(1, "DisplayController", "closeSubtitle needShowSubtitle: " + this.needShowSubtitle + ", isSubtitleEnable:" + this.subtitleEnable + ", isSubtitleSelect:" + this.subtitleSelect);
    }

    /**
     * The first call after construction or closeSubtitle starts the tick timer, even when the
     * subtitles are then dropped.
     */
    public void onSubtitleChange(Parcelable[] parcelableArr) {
        // Subtitles that arrive while there is no window or needShowSubtitle is false are logged
        // and lost; none are queued for later.
        if (!this.needOpenTimer) {
            this.needOpenTimer = true;
            ErrorLogger.printLog(1, "DisplayController", "onSubtitleChange");
            startTimer();
        }
        synchronized (lock) {
            if (this.subtitleWindow == null || !this.needShowSubtitle) {
                ErrorLogger.printLog(1, "DisplayController", "onPEPlayerSubtitle: subtitlewindow is null ");
            } else {
                // Each element must be a PESubtitle, because the cast throws ClassCastException
                // otherwise.
                PESubtitle[] pESubtitleArr = new PESubtitle[parcelableArr.length];
                for (int i = 0; i < parcelableArr.length; i++) {
                    pESubtitleArr[i] = (PESubtitle) parcelableArr[i];
                }
                // A leading entry with kind > 0 replaces everything queued. For example, [kind 2,
                // kind 1, kind 0] clears the window and then adds the kind 2 and kind 0 entries.
                // An empty array only logs.
                if (pESubtitleArr.length > 0) {
                    if (pESubtitleArr[0].getKind() > 0) {
                        this.subtitleWindow.clearAllSubtitleInfo();
                    }
                } else {
                    ErrorLogger.printLog(1, "DisplayController", "onPEPlayerSubtitle");
                }
                for (PESubtitle pESubtitle : pESubtitleArr) {
                    // Entries whose kind is 1 are skipped; all others are added in array order.
                    switch (pESubtitle.getKind()) {
                        case 1:
                            break;
                        default:
                            this.subtitleWindow.addSubtitleInfo(pESubtitle);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Restarts the timer only if onSubtitleChange had requested it and nothing closed it since,
     * then clears paused and re-enables both windows.
     */
    public void resumeDisplay() {
        ErrorLogger.printLog(0, "DisplayController", "start needOpenTimer:" + this.needOpenTimer + " mScheduledFuture:" + this.timerFuture);
        if (this.needOpenTimer) {
            startTimer();
        }
        synchronized (lock) {
            this.paused = false;
            if (this.fingerPrintWindow != null) {
                this.fingerPrintWindow.running = true;
            }
            if (this.subtitleWindow != null) {
                this.subtitleWindow.showing = true;
            }
        }
    }

    /**
     * Fixed delay with an initial delay of 0: the first tick runs at once, and each next one
     * starts 100 ms after the previous finishes, so slow ticks stretch the period instead of
     * piling up.
     */
    public final void startTimer() {
        if (this.timerFuture == null && !this.released.get()) {
            ErrorLogger.printLog(1, "DisplayController", "startTimer");
            this.timerFuture = ThreadPool.scheduler.scheduleWithFixedDelay(new DisplayTimerTask(this), 0, 100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * cancel(false) lets a tick that is already running finish. timerFuture is nulled so a later
     * startTimer can schedule again.
     */
    public final void stopTimer() {
        if (this.timerFuture != null) {
            ErrorLogger.printLog(1, "DisplayController", "stop displayController time tick");
            this.timerFuture.cancel(false);
            this.timerFuture = null;
        }
    }

    /**
     * needShowSubtitle becomes true only with an existing window, subtitleEnable and
     * subtitleSelect all set. Otherwise it keeps its previous value.
     */
    public void showSubtitle() {
        if (this.needOpenTimer) {
            startTimer();
        }
        synchronized (lock) {
            if (this.subtitleWindow != null && this.subtitleEnable && this.subtitleSelect) {
                this.needShowSubtitle = true;
            }
        }
        ErrorLogger.printLog(1, "DisplayController", "showSubtitle needShowSubtitle: " + this.needShowSubtitle + ", isSubtitleEnable:" + this.subtitleEnable + ", isSubtitleSelect:" + this.subtitleSelect + " needOpenTimer:" + this.needOpenTimer);
    }

    /**
     * Checked against the player's current playing time in ms.
     */
    public final boolean isCurrentSubtitleDue() {
        boolean z = false;
        synchronized (lock) {
            Object properties = this.playerParams.getProperties(PlayParam.GET_PLAYING_TIME);
            // A playing time that is not an Integer yields false, so the subtitle window is never
            // consulted.
            if (properties instanceof Integer) {
                z = this.subtitleWindow.needUpdate(Long.valueOf(((Integer) properties).longValue()));
            }
        }
        return z;
    }

    /**
     * Redisplays after a parent view change only when not paused and subtitles are wanted.
     */
    public void resumeSubtitleWindow() {
        synchronized (lock) {
            if (!(this.subtitleWindow == null || this.paused || !this.needShowSubtitle)) {
                this.subtitleWindow.showSubtitleAfterParentViewChange();
            }
        }
    }

    /**
     * Message 2 is sent and nextWaitingTs is set to -1, clearing any pending wait. Only i == 1
     * makes the window show again; other values leave showing unchanged.
     */
    public void resetSubtitle(int i) {
        synchronized (lock) {
            if (this.subtitleWindow != null) {
                SubtitleTextView window = this.subtitleWindow;
                window.handler.sendEmptyMessage(2);
                window.currentSubtitle = null;
                window.nextWaitingTs = -1L;
                if (i == 1) {
                    window.showing = true;
                }
            }
        }
    }

    /**
     * Only the subtitle window is paused; the paused flag and the timer are unchanged.
     */
    public void pauseSubtitleWindow() {
        synchronized (lock) {
            if (this.subtitleWindow != null) {
                this.subtitleWindow.pause();
            }
        }
    }

    /**
     * Called under the lock from createWindow. The old window, if any, is torn down the same way
     * release tears it down, before the new one is bound to the view.
     */
    public void createSubtitleWindow(View view) {
        ErrorLogger.printLog(1, "DisplayController", "createSubtitleWindow");
        if (this.subtitleWindow != null) {
            // The old window's list is taken over directly, not copied. A null list keeps whatever
            // subtitleList already held.
            if (this.keepSubtitles) {
                ArrayList<PESubtitle> subtitleInfos = this.subtitleWindow.subtitleInfos;
                if (subtitleInfos != null) {
                    this.subtitleList = subtitleInfos;
                }
            }
            SubtitleTextView oldWindow = this.subtitleWindow;
            oldWindow.handler.sendEmptyMessage(1);
            oldWindow.showing = false;
            oldWindow.currentSubtitle = null;
            this.subtitleWindow = null;
        }
        this.subtitleWindow = new SubtitleTextView(view.getContext(), view, this.keepSubtitles);
        if (this.viewMargin != null) {
            this.subtitleWindow.setViewMargin(this.viewMargin);
        }
        // The list is handed over once and then dropped, so a later rebuild takes subtitles only
        // from the window it replaces. subtitleList starts as an empty list, so the first window
        // gets an empty handoff.
        if (this.keepSubtitles && this.subtitleList != null) {
            this.subtitleWindow.addSubtitleInfoList(this.subtitleList);
            this.subtitleList = null;
        }
    }

    /**
     * Replaces any existing fingerprint window, stopping it first. windowParams and
     * fingerprintConfig fall back to defaults when createWindow or earlier setup has not provided
     * them.
     */
    public void createFingerPrintWindow(View view) {
        if (this.fingerPrintWindow != null) {
            this.fingerPrintWindow.stopShowing();
            this.fingerPrintWindow.running = false;
            this.fingerPrintWindow = null;
        }
        if (this.windowParams == null) {
            this.windowParams = new PopupMessage(-2, -2);
        }
        if (this.fingerPrintConfig == null) {
            this.fingerPrintConfig = new FigprtConfig();
        }
        this.fingerPrintWindow = new FingerPrintPopupWindow(view.getContext(), view, this.windowParams, this.fingerPrintConfig);
        // Copy the config into the window, converting seconds to milliseconds
        FingerPrintPopupWindow window = this.fingerPrintWindow;
        FigprtConfig config = window.config;
        window.enabled = config.enabled;
        // For example, an interval of 3 gives 3000 and a duration of 1.5f gives 1500. Fractional
        // milliseconds are truncated by the int cast.
        window.intervalMs = config.interval * 1000;
        window.durationMs = (int) (config.duration * 1000.0F);
        window.message = config.userId;
        ErrorLogger.log(1, window.tag, "enable:" + window.enabled + ",interval:" + window.intervalMs + ",duration:" + window.durationMs + ",message:" + window.message);
        ErrorLogger.printLog(1, "DisplayController", "createFingerPrintPopupWindow:" + this.fingerPrintWindow);
    }

    /**
     * Reached from setDisplayOption while the lock is held.
     */
    public final void setSubtitleEnable(boolean z) {
        ErrorLogger.printLog(1, "DisplayController", "setSubtitleEnable:" + z);
        this.subtitleEnable = z;
        if (this.subtitleEnable) {
            // Before any window exists, enabling sets needShowSubtitle directly, skipping the
            // subtitleSelect check that showSubtitle applies.
            if (this.subtitleWindow == null) {
                this.needShowSubtitle = true;
                ErrorLogger.printLog(1, "DisplayController", "first time to enable Subtitle.");
                return;
            }
            showSubtitle();
            return;
        }
        closeSubtitle();
    }
}
