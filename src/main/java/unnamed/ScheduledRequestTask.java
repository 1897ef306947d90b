/*
 * Runnable that runs only if the RequestHolder has a target and is enabled. It then passes 2 and
 * the holder's params to its processor and stores what comes back as the holder's result.
 */
package unnamed;

public class ScheduledRequestTask implements Runnable {

    public final RequestHolder owner;

    public ScheduledRequestTask(final RequestHolder requestHolder) {
        owner = requestHolder;
    }

    @Override
    public void run() {
        if (RequestHolder.getTarget(owner) != null && RequestHolder.isEnabled(owner)) {
            RequestHolder.setResult(owner, RequestHolder.getProcessor(owner)
                    .process(2, RequestHolder.getParams(owner)));
        }
    }
}
