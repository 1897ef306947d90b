/*
 * Runnable that invokes the owner's controller callback, if one is set, when it runs.
 */
package unnamed;

public class CallbackRunnable implements Runnable {
    public final TimedShowController owner;

    public CallbackRunnable(TimedShowController callbackOwner) {
        this.owner = callbackOwner;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The field is read at run time, so a callback set or cleared after scheduling takes
        // effect.
        Callback callback = this.owner.controller;
        if (callback != null) {
            callback.execute();
        }
    }
}
