/*
 * Feeds lifecycle events to a registry built for the given item by posting each one to the front
 * of a handler queue. At most one event is pending, and a new dispatch first delivers that pending
 * one synchronously, so events reach the registry in call order.
 */
package unnamed;

import android.os.Handler;

public class LifecycleDispatcher {
    public final Handler handler;
    public final LifecycleRegistry registry2;
    public DispatchRunnable pending;

    public LifecycleDispatcher(Item item) {
        registry2 = new LifecycleRegistry(item);
        // The no-argument Handler binds to the constructing thread's looper, so that thread must
        // have one.
        handler = new Handler();
    }

    public final void dispatchEvent(LifecycleEvent.Event event) {
        DispatchRunnable dispatchRunnable = pending;
        // Example: stopAndDestroy posts ON_STOP, then the ON_DESTROY call delivers ON_STOP at once
        // before posting ON_DESTROY, so neither is skipped or reordered.
        if (dispatchRunnable != null && !dispatchRunnable.dispatched) {
            dispatchRunnable.registry.handleEvent(dispatchRunnable.event);
            dispatchRunnable.dispatched = true;
        }
        pending = new DispatchRunnable(registry2, event);
        handler.postAtFrontOfQueue(pending);
    }

    public void create() {
        dispatchEvent(LifecycleEvent.Event.ON_CREATE);
    }

    public void stopAndDestroy() {
        dispatchEvent(LifecycleEvent.Event.ON_STOP);
        dispatchEvent(LifecycleEvent.Event.ON_DESTROY);
    }

    public void start() {
        dispatchEvent(LifecycleEvent.Event.ON_START);
    }

    public void startLegacy() {
        dispatchEvent(LifecycleEvent.Event.ON_START);
    }

    static class DispatchRunnable implements Runnable {
        public final LifecycleRegistry registry;
        public final LifecycleEvent.Event event;
        public boolean dispatched = false;

        public DispatchRunnable(LifecycleRegistry lifecycleRegistry, LifecycleEvent.Event event) {
            registry = lifecycleRegistry;
            this.event = event;
        }

        @Override
        public void run() {
            // The flag keeps an event that dispatchEvent already flushed from being delivered
            // twice.
            if (!dispatched) {
                registry.handleEvent(event);
                dispatched = true;
            }
        }
    }
}
