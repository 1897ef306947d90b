package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.huawei.hmf.orb.aidl.communicate.DataBuffer;

/**
 * Sends the answer of a request back to the caller's AIDL callback: the status code in the
 * header, the answer's fields in the body.
 */
public class CallbackWrapper3 {
    public final AidlCallback callback;

    public CallbackWrapper3(AidlCallback callback) {
        this.callback = callback;
    }

    public void onEvent(int eventType, IntValueTaskFactory event) {
        // Only a proxy can send the buffer. With any other callback, null included, the answer is
        // dropped.
        if (!(callback instanceof AidlCallback.CallbackStub.CallbackProxy)) {
            return;
        }
        DataBuffer buffer = new DataBuffer(null);
        buffer.header.putInt("status_code", eventType);
        // A null event sends the status code alone.
        if (event != null) {
            new BundleParser().write(event, buffer.body);
        }
        try {
            ((AidlCallback.CallbackStub.CallbackProxy) callback).sendBuffer(buffer);
        } catch (RemoteException e) {
            // A failed send is only logged; the caller gets no answer.
            Log.w("CallbackWrapper", "send answer failed: " + e.getMessage());
        }
    }
}
