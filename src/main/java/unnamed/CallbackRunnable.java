package unnamed;

public class CallbackRunnable implements Runnable {
    public final CallbackOwner owner;

    public CallbackRunnable(CallbackOwner callbackOwner) {
        this.owner = callbackOwner;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Reads the owner's current callback when run, not when constructed.
        Callback callback = this.owner.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
