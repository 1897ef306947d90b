package unnamed;

/**
 * Stand-in for the ads SDK's max show time task: when the longest show time of its controller is
 * up, the controller times out and finishes.
 */
public class MaxShowTimeTask implements Runnable {
    public final TimedShowController controller;

    public MaxShowTimeTask(TimedShowController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.onTimeout();
        controller.finish();
    }
}
