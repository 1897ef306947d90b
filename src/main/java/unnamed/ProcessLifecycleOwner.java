/*
 * Derives a process-wide lifecycle from activity counts. activityStarted and activityResumed raise
 * their counters and, on the first activity, emit ON_START or ON_RESUME through the registry.
 * dispatchStopIfNeeded emits ON_STOP once no activity is started and the pause has been sent.
 * pauseSent and stopSent start as true, so the first start and the first resume are reported.
 * attach creates the handler that activityResumed uses when a pause is still pending.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

public class ProcessLifecycleOwner implements Item {
    public static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    public int startedCounter = 0;
    public int resumedCounter = 0;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public Handler handler;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public Runnable delayedPauseRunnable = new DelayedPauseRunnable(this);
    public ActivityReporter.Listener initializationListener = new ActivityReportListener(this);

    public void activityResumed() {
        this.resumedCounter++;
        if (this.resumedCounter == 1) {
            if (this.pauseSent) {
                this.registry.handleEvent(Callbacks.Callback.ON_RESUME);
                this.pauseSent = false;
                return;
            }
            // A resume that arrives before the pause went out cancels any pending
            // delayedPauseRunnable, so a quick pause and resume emits nothing.
            this.handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    public void activityStarted() {
        this.startedCounter++;
        // Only the move to one started activity after a stop emits ON_START. A second activity
        // starting makes the count 2 and emits nothing.
        if (this.startedCounter == 1 && this.stopSent) {
            this.registry.handleEvent(Callbacks.Callback.ON_START);
            this.stopSent = false;
        }
    }

    public void dispatchStopIfNeeded() {
        // The stop waits until the pause has been sent, which keeps the pause ahead of the stop.
        if (this.startedCounter == 0 && this.pauseSent) {
            this.registry.handleEvent(Callbacks.Callback.ON_STOP);
            this.stopSent = true;
        }
    }

    @Override
    public Callbacks getLifecycle() {
        return this.registry;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so attach must run on a thread that has
     * one. It emits ON_CREATE and registers activity lifecycle callbacks built around this owner.
     */
    public void attach(Context context) {
        this.handler = new Handler();
        this.registry.handleEvent(Callbacks.Callback.ON_CREATE);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityHost3(this));
    }
}
