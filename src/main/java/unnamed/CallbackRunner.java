/*
 * Runs the owner's controller via execute() when one is set, and does nothing while that field is
 * null.
 */
package unnamed;

public class CallbackRunner implements Runnable {

    public final TimedShowController owner;

    public CallbackRunner(TimedShowController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (null != owner.controller) {
            owner.controller.execute();
        }
    }
}
