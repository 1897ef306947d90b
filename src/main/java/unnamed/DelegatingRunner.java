/*
 * Runnable that passes its stored TaskHolder to the static TaskHolder.execute when run.
 */
package unnamed;

public class DelegatingRunner implements Runnable {
    public final TaskHolder target;

    public DelegatingRunner(TaskHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        TaskHolder.execute(this.target);
    }
}
