/*
 * Adapts a ResultCallback3 to a NewHostCallback. A success passes the reply object unchanged to
 * onDone, and a failure passes the error code to onFailure2.
 */
package unnamed;

/**
 * Hands the service-parameters reply to a NewHostCallback.
 */
public class NewHostCallbackWrapper implements ResultCallback3 {
    public final NewHostCallback hostCallback;

    public NewHostCallbackWrapper(NewHostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    @Override
    public void onSuccess(Object data) {
        hostCallback.onDone(data);
    }

    @Override
    public void onFailure(int errorCode) {
        hostCallback.onFailure2(errorCode);
    }
}
