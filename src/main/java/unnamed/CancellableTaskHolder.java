/*
 * When the watchdog times out, exits the owner's watchdog, marks the shared cancel state as
 * canceled, and cancels the in-flight call if one is set.
 */
package unnamed;

public class CancellableTaskHolder extends WatchdogTimeout {
    public final CancellableOwner owner;

    public CancellableTaskHolder(CancellableOwner cancellableTask) {
        this.owner = cancellableTask;
    }

    @Override
    public void onTimeout() {
        CancellableOwner cancellableTask = owner;
        cancellableTask.watchdog.exit();
        CancelState cancelState = cancellableTask.cancelState;
        cancelState.canceled = true;
        RequestCall call = cancelState.call;
        if (call != null) {
            call.cancel();
        }
    }
}
