/*
 * Shared Cancellable whose cancel call has no effect at all.
 */
package unnamed;

public final class NoOpCancellable implements Cancellable {

    public static NoOpCancellable INSTANCE = new NoOpCancellable();

    @Override
    public void cancel() {
        // doNothing
    }
}
