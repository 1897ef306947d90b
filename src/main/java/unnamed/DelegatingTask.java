/*
 * Runnable that, when run, hands its reporter to the static EventReporter.process method.
 */
package unnamed;

public class DelegatingTask implements Runnable {
    public final EventReporter reporter;

    public DelegatingTask(final EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void run() {
        EventReporter.process(this.reporter);
    }
}
