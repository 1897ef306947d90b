/*
 * Turns a worker's reply into success or failure on a response target, passing the stored handler
 * along each time.
 */
package unnamed;

import android.os.Handler;

public final class ResponseCallbackHandler2 implements RequestWorker.RequestCallback {

    public final Handler handler;
    public final ResponseTarget callback;

    /*
     * create response callback handler
     */
    public ResponseCallbackHandler2(
            ResponseTarget callback,
            Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /*
     * a missing result is reported as failure code 1
     */
    @Override
    public void onReply(Object arg) {
        // Code 0 means success and delivers the data; any other code is passed through as the
        // failure code, e.g. 3 gives onFailure(3, handler).
        RequestResults.ResultHolder res = (RequestResults.ResultHolder) arg;

        if (res == null) {
            callback.onFailure(1, handler);
        } else if (res.code == 0) {
            callback.onSuccess(res.data, handler);
        } else {
            callback.onFailure(res.code, handler);
        }
    }

}
