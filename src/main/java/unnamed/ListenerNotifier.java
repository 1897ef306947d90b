/*
 * Delivers a connected service interface to every listener queued in the owner's shared state,
 * then empties the queue.
 */
package unnamed;

import android.os.IInterface;

import java.util.Iterator;

public class ListenerNotifier implements Runnable {
    public final ServiceConnectionHolder owner;
    public final IInterface target;

    public ListenerNotifier(ServiceConnectionHolder ownerref, IInterface impl) {
        this.owner = ownerref;
        this.target = impl;
    }

    @Override
    public void run() {
        // With a null interface nothing is delivered, and the queued listeners stay for a later
        // run.
        if (target != null) {
            for (Iterator iterator = owner.state.pendingListeners.iterator(); iterator.hasNext();) {
                ServiceConnector.ServiceCallback listener = (ServiceConnector.ServiceCallback) iterator.next();
                listener.onConnected(target);
            }
            owner.state.pendingListeners.clear();
        }
    }
}
