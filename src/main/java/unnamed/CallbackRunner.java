package unnamed;

public class CallbackRunner implements Runnable {

    public final CallbackHolder owner;

    public CallbackRunner(CallbackHolder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Does nothing when the holder has no callback set.
        if (null != CallbackHolder.getCallback(owner)) {
            CallbackHolder.getCallback(owner).invoke();
        }
    }
}
