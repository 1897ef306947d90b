/*
 * Binder stub for IRemoteServiceBroker that holds a new AidlInvokeImpl as its binder and the
 * IntentHandler passed to the constructor.
 */
package unnamed;

import android.os.IBinder;

public class CallbackStub extends IRemoteServiceBroker.Stub {

    public IBinder binder;

    public final IntentHandler callback;

    public CallbackStub(IntentHandler intentHandler) {
        this.binder = new AidlInvokeImpl();
        this.callback = intentHandler;
    }

}
