package unnamed;

/**
 * Reports failure code 702 to the holder's callback.
 */
public class FailureNotifyTask implements Runnable {
    public final LoadCallbackHolder target;

    public FailureNotifyTask(LoadCallbackHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.callback.onFailed(702);
    }
}
