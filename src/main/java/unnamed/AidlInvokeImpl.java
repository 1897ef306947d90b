package unnamed;

import com.huawei.hmf.orb.aidl.communicate.DataBuffer;

/**
 * The invoke binder that the broker hands to a client: each call's URI is routed through
 * Router2 to its request handler, which answers through the caller's callback.
 */
public class AidlInvokeImpl extends IAidlInvoke.AidlInvokeStub {
    /** Answer code when no enabled handler is registered for the URI. */
    public static final int CODE_NO_ROUTE = 907135001;

    public void invoke(DataBuffer dataBuffer, CallbackWrapper3 callback) {
        // A missing buffer or URI counts as an unknown route, so the caller still gets an answer.
        BaseCallback handler = dataBuffer == null || dataBuffer.uri == null ? null
                : Router2.instance.createRequest(dataBuffer.uri, true);
        if (handler == null) {
            callback.onEvent(CODE_NO_ROUTE, null);
            return;
        }
        // Both listeners must be set before onResult, because the handler answers through them.
        handler.firstListener = callback;
        handler.secondListener = new ClientIdentity(AppIdentity.from(new BundleParser(), dataBuffer.header));
        // The handlers read nothing from the request message: the caller's identity and
        // callback carry what they need.
        handler.onResult(null);
    }
}
