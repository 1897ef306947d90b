/*
 * Runnable that performs a click on the forwarder's view whenever it runs.
 */
package unnamed;

public class PerformClickTask implements Runnable {

    public final ClickForwarder target;

    public PerformClickTask(ClickForwarder forwarder) {
        this.target = forwarder;
    }

    @Override
    public void run() {
        this.target.view.performClick();
    }
}
