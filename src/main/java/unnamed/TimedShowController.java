/*
 * Abstract base for a timed show: it schedules a max-show-time task on the shared executor under
 * an id tied to this instance, runs its callback on finish, and cancels both the min and max task
 * ids on detach. onShow, onDismiss and onTimeout are empty hooks for subclasses to override.
 */
package unnamed;

public abstract class TimedShowController {
    public Callback controller;
    public AppConfig listener;
    /**
     * Ids built from this instance, used as keys both to schedule and to cancel its tasks.
     */
    public final String minShowTimeTaskId = StringUtils2.concat(StringUtils2.newBuilder("min_show_time_task"), this);
    public final String maxShowTimeTaskId = StringUtils2.concat(StringUtils2.newBuilder("max_show_time_task"), this);

    public void onDismiss() {
    }

    public void onShow() {
    }

    public void onTimeout() {
    }

    public TimedShowController(AppConfig appConfig, Callback callback) {
        this.listener = appConfig;
        this.controller = callback;
    }

    public void scheduleMaxShowTime(long duration) {
        HiAdLog.debug(getClass().getSimpleName(), "start max show time task duration: %d", Long.valueOf(duration));
        // Scheduled under the max id, so a later detach can cancel it before it runs.
        ExecutorHolder.executor.schedule(new MaxShowTimeTask(this), this.maxShowTimeTaskId, duration);
    }

    public void finish() {
        Callback callback = this.controller;
        // With no callback, finish does nothing.
        if (callback != null) {
            callback.execute();
        }
    }

    /**
     * Cancels the show time tasks still waiting.
     */
    public void detach() {
        ExecutorHolder.executor.cancel(this.minShowTimeTaskId);
        ExecutorHolder.executor.cancel(this.maxShowTimeTaskId);
    }
}
