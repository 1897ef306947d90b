/*
 * Runnable that sets its TimedRunner's delay to 1200 and then starts it.
 */
package unnamed;

public class DelayedStartTask implements Runnable {

    public final TimedRunner target;

    public DelayedStartTask(TimedRunner runner) {
        this.target = runner;
    }

    @Override
    public void run() {
        this.target.setDelay(1200);
        this.target.start();
    }
}
