/*
 * Delivers the value captured at construction to its ValueReceiver when run, so the delivery can
 * be posted to another thread or executor.
 */
package unnamed;

public class ValueDispatchTask implements Runnable {
    public final ValueReceiver valueReceiver;
    public final Object oldValue;

    public ValueDispatchTask(ValueReceiver valueReceiver, Object obj) {
        this.valueReceiver = valueReceiver;
        this.oldValue = obj;
    }

    @Override
    public void run() {
        this.valueReceiver.receive(this.oldValue);
    }
}
